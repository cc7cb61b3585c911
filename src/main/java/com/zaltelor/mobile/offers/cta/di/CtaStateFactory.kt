/*
 * Wraps a CtaModule as a Dagger Factory of Countdown. create builds the factory around a module
 * instance, and each get delegates to the static provideCtaState, which calls the module and
 * null-checks its result.
 */
package com.zaltelor.mobile.offers.cta.di

import com.zaltelor.mobile.countdown.Countdown
import dagger.internal.Factory
import dagger.internal.Preconditions

class CtaStateFactory : Factory<Countdown> {

    private val module: CtaModule

    constructor(module: CtaModule) {
        this.module = module
    }

    override fun get(): Countdown {
        return provideCtaState(module)
    }

    companion object {

        @JvmStatic
        fun create(module: CtaModule): CtaStateFactory {
            return CtaStateFactory(module)
        }

        /**
         * Throws a NullPointerException with the fixed message if the module ever returns null.
         */
        fun provideCtaState(module: CtaModule): Countdown {
            return Preconditions.checkNotNull(
                module.provideCtaState(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
