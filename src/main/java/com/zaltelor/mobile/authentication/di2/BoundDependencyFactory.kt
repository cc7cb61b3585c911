/*
 * Supplies an AuthenticationIdProvider built by AuthModule.createGetSessionIdUseCase from an
 * AuthRepository. create only stores the module and the repository Provider. Each get() takes a
 * repository from that Provider and passes it through provideDependency, which rejects a null
 * product.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BoundDependencyFactory(
    private val module: AuthModule,
    private val dependencyProvider: Provider<AuthRepository>
) : Factory<AuthenticationIdProvider> {
    override fun get(): AuthenticationIdProvider {
        // The repository is fetched at each call rather than at construction, so nothing is
        // resolved until get() runs.
        return Creator.provideDependency(module, dependencyProvider.get())
    }

    companion object Creator {
        @kotlin.jvm.JvmStatic
        fun create(
            module: AuthModule,
            dependencyProvider: Provider<AuthRepository>
        ): BoundDependencyFactory = BoundDependencyFactory(module, dependencyProvider)

        fun provideDependency(module: AuthModule, authRepository: AuthRepository): AuthenticationIdProvider {
            return Preconditions.checkNotNull(module.createGetSessionIdUseCase(authRepository), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
