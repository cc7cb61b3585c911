/*
 * Supplies an AuthTokenApi built by AuthModule.createSessionUseCase from a
 * CombinedAuthDevAnalytics, an AuthRepository, a UniqueInstallationIdProvider, a
 * TokenResponseMapper and an AuthenticationIdProvider. The static create only wraps its six
 * arguments in a new instance, and no dependency is resolved until get() is called. get() then
 * draws one value from each Provider and forwards them to provideService, the single place that
 * calls the module.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthTokenApi
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapper
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * As in ComposedSessionFactory, repositoryProvider, interceptorProvider and serviceProvider carry
 * the installation id provider, the mapper and the AuthenticationIdProvider respectively. Match
 * them by type rather than by name when rewiring.
 */
class CompositeServiceFactory(
    private val module: AuthModule,
    private val analyticsProvider: Provider<CombinedAuthDevAnalytics>,
    private val sessionProvider: Provider<AuthRepository>,
    private val repositoryProvider: Provider<UniqueInstallationIdProvider>,
    private val interceptorProvider: Provider<TokenResponseMapper>,
    private val serviceProvider: Provider<AuthenticationIdProvider>
) : Factory<AuthTokenApi> {
    override fun get(): AuthTokenApi {
        return Creator.provideService(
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
        ): CompositeServiceFactory = CompositeServiceFactory(
            module, analyticsProvider, sessionProvider, repositoryProvider,
            interceptorProvider, serviceProvider
        )

        fun provideService(
            module: AuthModule,
            devAnalytics: CombinedAuthDevAnalytics,
            authRepository: AuthRepository,
            installationIdProvider: UniqueInstallationIdProvider,
            mapper: TokenResponseMapper,
            authenticationIdProvider: AuthenticationIdProvider
        ): AuthTokenApi {
            // Preconditions.checkNotNull returns the value unchanged when it is non-null and
            // otherwise throws NullPointerException carrying this message, so callers never
            // receive null.
            return Preconditions.checkNotNull(
                module.createSessionUseCase(
                    devAnalytics,
                    authRepository,
                    installationIdProvider,
                    mapper,
                    authenticationIdProvider
                ), "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
