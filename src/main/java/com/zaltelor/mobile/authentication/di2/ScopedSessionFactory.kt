/*
 * Supplies a DeepLinkHandler built by AuthModule.createWebAuthUseCase from an AuthRepository, a
 * WebAuthStore and a CombinedAuthDevAnalytics. The instance holds a reference to the module and
 * one Provider per input. get() resolves all three inputs and passes them to provideScoped, which
 * makes the single module call and rejects a null result.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.DeepLinkHandler
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * configProvider supplies the WebAuthStore.
 */
class ScopedSessionFactory(
    private val module: AuthModule,
    private val sessionProvider: Provider<AuthRepository>,
    private val configProvider: Provider<WebAuthStore>,
    private val analyticsProvider: Provider<CombinedAuthDevAnalytics>
) : Factory<DeepLinkHandler> {
    override fun get(): DeepLinkHandler {
        // All three providers are resolved before the module is invoked, so a failing provider
        // stops creation before createWebAuthUseCase runs.
        return Creator.provideScoped(
            module, sessionProvider.get(), configProvider.get(),
            analyticsProvider.get()
        )
    }

    companion object Creator {
        @kotlin.jvm.JvmStatic
        fun create(
            module: AuthModule,
            sessionProvider: Provider<AuthRepository>,
            configProvider: Provider<WebAuthStore>,
            analyticsProvider: Provider<CombinedAuthDevAnalytics>
        ): ScopedSessionFactory = ScopedSessionFactory(
            module, sessionProvider,
            configProvider, analyticsProvider
        )

        fun provideScoped(
            module: AuthModule,
            authRepository: AuthRepository,
            webAuthStore: WebAuthStore,
            devAnalytics: CombinedAuthDevAnalytics
        ): DeepLinkHandler {
            return Preconditions.checkNotNull(
                module.createWebAuthUseCase(authRepository, webAuthStore, devAnalytics),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
