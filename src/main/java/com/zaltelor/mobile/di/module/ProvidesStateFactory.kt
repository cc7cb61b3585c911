/*
 * Builds the TwoFactorAuth use case for dagger by passing a repository, a ProfileUseCase and a
 * TwoFactorAuthMapper to TwoFactorModule.provideTwoFactorAuthenticationUseCase. Its repository and
 * mapper inputs have the types that ProvidesApiFactory and ProvidesCoreFactory return. Its
 * TwoFactorAuth output is the type the view-model factories take. get resolves the three Providers
 * on every call and passes them to provideInstance.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthMapper
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepository
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * sessionProvider yields the TwoFactorAuthRepository and repositoryProvider yields the
 * TwoFactorAuthMapper. The constructor, create and provideInstance all take them in repository,
 * profile, mapper order, so keep that order when wiring.
 */
internal class ProvidesStateFactory(
    private val module: TwoFactorModule,
    private val sessionProvider: Provider<TwoFactorAuthRepository>,
    private val profileProvider: Provider<ProfileUseCase>,
    private val repositoryProvider: Provider<TwoFactorAuthMapper>
) : Factory<TwoFactorAuth> {
    /**
     * Each call resolves every Provider and runs the module method again, so no TwoFactorAuth is
     * reused by this factory.
     */
    override fun get(): TwoFactorAuth {
        return provideInstance(
            module,
            sessionProvider.get(),
            profileProvider.get(),
            repositoryProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            sessionProvider: Provider<TwoFactorAuthRepository>,
            profileProvider: Provider<ProfileUseCase>,
            repositoryProvider: Provider<TwoFactorAuthMapper>
        ): ProvidesStateFactory {
            return ProvidesStateFactory(module, sessionProvider, profileProvider, repositoryProvider)
        }

        fun provideInstance(
            module: TwoFactorModule,
            repository: TwoFactorAuthRepository,
            profileUseCase: ProfileUseCase,
            mapper: TwoFactorAuthMapper
        ): TwoFactorAuth {
            // A null result makes checkNotNull throw a NullPointerException with this message.
            return Preconditions.checkNotNull(
                module.provideTwoFactorAuthenticationUseCase(repository, profileUseCase, mapper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
