/*
 * Supplies a SecretKeyFormatter for dagger from TwoFactorModule.provideEmptyViewModel, which takes
 * no arguments. The factory keeps only the module and asks it again on every get call.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.account.twofactorauth.viewmodel.SecretKeyFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class ProvidesViewFactory(private val module: TwoFactorModule) :
    Factory<SecretKeyFormatter> {
    override fun get(): SecretKeyFormatter {
        return provideInstance(module)
    }

    companion object {
        @JvmStatic
        fun create(module: TwoFactorModule): ProvidesViewFactory {
            return ProvidesViewFactory(module)
        }

        fun provideInstance(module: TwoFactorModule): SecretKeyFormatter {
            // A null result makes checkNotNull throw a NullPointerException with this message.
            return Preconditions.checkNotNull(
                module.provideEmptyViewModel(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
