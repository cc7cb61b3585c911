/*
 * Supplies an IsLoggedInUseCase made by AuthModule.createAuthRepoUseCase from an AuthRepository.
 * create stores the module and the repository Provider. get() resolves the repository on each call
 * and routes it through provideRepository.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryProviderFactory(
    private val module: AuthModule,
    private val provider: Provider<AuthRepository>
) : Factory<IsLoggedInUseCase> {
    override fun get(): IsLoggedInUseCase {
        return Creator.provideRepository(module, provider.get())
    }

    companion object Creator {
        @kotlin.jvm.JvmStatic
        fun create(
            module: AuthModule,
            provider: Provider<AuthRepository>
        ): RepositoryProviderFactory = RepositoryProviderFactory(module, provider)

        fun provideRepository(module: AuthModule, authRepository: AuthRepository): IsLoggedInUseCase {
            // Throws NullPointerException with the given message if the module returns null.
            return Preconditions.checkNotNull(module.createAuthRepoUseCase(authRepository), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
