/*
 * Supplies an AuthTokenProvider made by AuthModule.createLogoutUseCase from five collaborators.
 * The instance keeps one Provider per collaborator and resolves them only when get() runs. It then
 * hands the values to provideComposite, which calls the module and rejects a null result.
 * CompositeServiceFactory takes the same five inputs in the same order, but it calls
 * createSessionUseCase and yields an AuthTokenApi instead.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapper
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The provider field names do not follow their types: repositoryProvider yields the
 * UniqueInstallationIdProvider, interceptorProvider the TokenResponseMapper and serviceProvider
 * the AuthenticationIdProvider.
 */
class ComposedSessionFactory(
    private val module: AuthModule,
    private val analyticsProvider: Provider<CombinedAuthDevAnalytics>,
    private val sessionProvider: Provider<AuthRepository>,
    private val repositoryProvider: Provider<UniqueInstallationIdProvider>,
    private val interceptorProvider: Provider<TokenResponseMapper>,
    private val serviceProvider: Provider<AuthenticationIdProvider>
) : Factory<AuthTokenProvider> {
    override fun get(): AuthTokenProvider {
        // Kotlin evaluates arguments left to right, so the providers are queried in parameter
        // order: analytics, repository, installation id, mapper, then authentication id.
        return Creator.provideComposite(
            module, analyticsProvider.get(),
            sessionProvider.get(), repositoryProvider.get(), interceptorProvider.get(), serviceProvider.get()
        )
    }

    companion object Creator {
        @kotlin.jvm.JvmStatic
        fun create(
            module: AuthModule,
            analyticsProvider: Provider<CombinedAuthDevAnalytics>,
            sessionProvider: Provider<AuthRepository>,
            repositoryProvider: Provider<UniqueInstallationIdProvider>,
            interceptorProvider: Provider<TokenResponseMapper>,
            serviceProvider: Provider<AuthenticationIdProvider>
        ): ComposedSessionFactory = ComposedSessionFactory(
            module, analyticsProvider, sessionProvider, repositoryProvider,
            interceptorProvider, serviceProvider
        )

        fun provideComposite(
            module: AuthModule,
            devAnalytics: CombinedAuthDevAnalytics,
            authRepository: AuthRepository,
            installationIdProvider: UniqueInstallationIdProvider,
            mapper: TokenResponseMapper,
            authenticationIdProvider: AuthenticationIdProvider
        ): AuthTokenProvider {
            // The five values reach createLogoutUseCase in the same positional order as this
            // method's parameters. A null return raises NullPointerException with the message
            // below.
            return Preconditions.checkNotNull(
                module.createLogoutUseCase(
                    devAnalytics,
                    authRepository,
                    installationIdProvider,
                    mapper,
                    authenticationIdProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
