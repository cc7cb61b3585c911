/*
 * Provides a TwoFactorAuthVerifyViewModel for dagger by passing a ResourceProvider, a
 * ProfileUseCase and a TwoFactorAuth to TwoFactorModule.provideSmsInfoViewModel. create only
 * stores the module and the three Providers. On each get call they are resolved and handed to
 * provideInstance, which calls the module and rejects a null result. provideInstance can also be
 * called directly with ready values.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthVerifyViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * preferencesProvider is the one that yields the ResourceProvider. presenterProvider yields the
 * TwoFactorAuth that ProvidesStateFactory returns.
 */
internal class ProvidesStorageFactory(
    private val module: TwoFactorModule,
    private val preferencesProvider: Provider<ResourceProvider>,
    private val profileProvider: Provider<ProfileUseCase>,
    private val presenterProvider: Provider<TwoFactorAuth>
) : Factory<TwoFactorAuthVerifyViewModel> {
    /**
     * The Providers are asked left to right, resources, profile, then TwoFactorAuth. Nothing is
     * cached, so each call builds through the module again.
     */
    override fun get(): TwoFactorAuthVerifyViewModel {
        return provideInstance(
            module,
            preferencesProvider.get(),
            profileProvider.get(),
            presenterProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            preferencesProvider: Provider<ResourceProvider>,
            profileProvider: Provider<ProfileUseCase>,
            presenterProvider: Provider<TwoFactorAuth>
        ): ProvidesStorageFactory {
            return ProvidesStorageFactory(
                module,
                preferencesProvider,
                profileProvider,
                presenterProvider
            )
        }

        fun provideInstance(
            module: TwoFactorModule,
            resourceProvider: ResourceProvider,
            profileUseCase: ProfileUseCase,
            twoFactorAuth: TwoFactorAuth
        ): TwoFactorAuthVerifyViewModel {
            // A null from the module makes checkNotNull throw a NullPointerException with this
            // message instead of returning null.
            return Preconditions.checkNotNull(
                module.provideSmsInfoViewModel(resourceProvider, profileUseCase, twoFactorAuth),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
