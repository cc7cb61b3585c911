/*
 * Supplies a TwoFactorAuthMapper for dagger from TwoFactorModule.provideTwoFactorMapper, which
 * takes no arguments. The factory therefore holds only the module, and every get call asks the
 * module again.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class ProvidesCoreFactory(private val module: TwoFactorModule) :
    Factory<TwoFactorAuthMapper> {
    override fun get(): TwoFactorAuthMapper {
        return provideInstance(module)
    }

    companion object {
        @JvmStatic
        fun create(module: TwoFactorModule): ProvidesCoreFactory {
            return ProvidesCoreFactory(module)
        }

        fun provideInstance(module: TwoFactorModule): TwoFactorAuthMapper {
            // A null from the module makes checkNotNull throw a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                module.provideTwoFactorMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
