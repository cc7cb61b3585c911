/*
 * Supplies a TwoFactorAuthSetupViewModel for dagger by passing a TwoFactorAuth and a
 * ProfileUseCase to TwoFactorModule.provideSetupViewModel. create stores the module and both
 * Providers. Each get call resolves them and calls provideInstance, which turns a null result into
 * an exception.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthSetupViewModel
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Here the TwoFactorAuth Provider comes before the ProfileUseCase one, the reverse of
 * ProvidesDetailsFactory. Match that order in create and provideInstance.
 */
internal class ProvidesSummaryFactory(
    private val module: TwoFactorModule,
    private val presenterProvider: Provider<TwoFactorAuth>,
    private val profileProvider: Provider<ProfileUseCase>
) : Factory<TwoFactorAuthSetupViewModel> {
    override fun get(): TwoFactorAuthSetupViewModel {
        return provideInstance(module, presenterProvider.get(), profileProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            presenterProvider: Provider<TwoFactorAuth>,
            profileProvider: Provider<ProfileUseCase>
        ): ProvidesSummaryFactory {
            return ProvidesSummaryFactory(module, presenterProvider, profileProvider)
        }

        fun provideInstance(
            module: TwoFactorModule,
            twoFactorAuth: TwoFactorAuth,
            profileUseCase: ProfileUseCase
        ): TwoFactorAuthSetupViewModel {
            // A null from the module makes checkNotNull throw a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                module.provideSetupViewModel(twoFactorAuth, profileUseCase),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
