/*
 * Produces an EnableTwoFactorViewModel for dagger by passing a ProfileUseCase, a TwoFactorAuth and
 * a TwoFactorAuthStore to TwoFactorModule.provideMfaViewModel. create stores the module and three
 * Providers. get resolves them and forwards them to provideInstance, which calls the module and
 * turns a null result into an exception. The class is public, so it can be created from outside
 * its Kotlin module.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.store.TwoFactorAuthStore
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EnableTwoFactorViewModel
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * presenterProvider yields the TwoFactorAuth, the type that ProvidesStateFactory returns.
 */
class ProvidesDetailsFactory(
    private val module: TwoFactorModule,
    private val profileProvider: Provider<ProfileUseCase>,
    private val presenterProvider: Provider<TwoFactorAuth>,
    private val storeProvider: Provider<TwoFactorAuthStore>
) : Factory<EnableTwoFactorViewModel> {
    /**
     * No instance is kept: each call resolves all three Providers, profile first, and runs
     * provideMfaViewModel again. Two calls give two view models unless the module hands back a
     * shared one.
     */
    override fun get(): EnableTwoFactorViewModel {
        return provideInstance(
            module,
            profileProvider.get(),
            presenterProvider.get(),
            storeProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            profileProvider: Provider<ProfileUseCase>,
            presenterProvider: Provider<TwoFactorAuth>,
            storeProvider: Provider<TwoFactorAuthStore>
        ): ProvidesDetailsFactory {
            return ProvidesDetailsFactory(
                module,
                profileProvider,
                presenterProvider,
                storeProvider
            )
        }

        fun provideInstance(
            module: TwoFactorModule,
            profileUseCase: ProfileUseCase,
            twoFactorAuth: TwoFactorAuth,
            twoFactorAuthStore: TwoFactorAuthStore
        ): EnableTwoFactorViewModel {
            // A null from the module makes checkNotNull throw a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                module.provideMfaViewModel(
                    profileUseCase,
                    twoFactorAuth,
                    twoFactorAuthStore
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
