/*
 * Supplies AuthRepository instances assembled by
 * AuthenticationModule.provideAuthenticationRepository from six dependencies. get() pulls one
 * value from each of six Providers and hands them to provide, which maps them onto the module's
 * named parameters and rejects a null result. create only stores the module and the providers.
 * AuthServiceFactory, CredentialFactory and TokenFactory each take a Provider<AuthRepository>,
 * which is the type this class supplies.
 */
package com.zaltelor.mobile.authentication.di

import android.content.Context
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.AuthenticationApi
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.security.SecureStorage
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Field names do not match the types they carry: configProvider yields AuthenticationApi,
 * storeProvider SchedulerProvider, securityProvider SecureStorage and clockProvider CrashReporter,
 * so go by the types when wiring.
 */
class SessionRepositoryFactory(
    private val module: AuthenticationModule,
    private val configProvider: Provider<AuthenticationApi>,
    private val storeProvider: Provider<SchedulerProvider>,
    private val contextProvider: Provider<Context>,
    private val securityProvider: Provider<SecureStorage>,
    private val analyticsProvider: Provider<CombinedAuthDevAnalytics>,
    private val clockProvider: Provider<CrashReporter>
) : Factory<AuthRepository> {
    /**
     * All six providers are read on every call, in the order listed, and nothing is cached, so
     * each get() yields whatever the module builds from the current provider values.
     */
    override fun get(): AuthRepository {
        return provide(
            module = module,
            config = configProvider.get(),
            store = storeProvider.get(),
            context = contextProvider.get(),
            security = securityProvider.get(),
            analytics = analyticsProvider.get(),
            clock = clockProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthenticationModule,
            configProvider: Provider<AuthenticationApi>,
            storeProvider: Provider<SchedulerProvider>,
            contextProvider: Provider<Context>,
            securityProvider: Provider<SecureStorage>,
            analyticsProvider: Provider<CombinedAuthDevAnalytics>,
            clockProvider: Provider<CrashReporter>
        ): SessionRepositoryFactory {
            return SessionRepositoryFactory(
                module = module,
                configProvider = configProvider,
                storeProvider = storeProvider,
                contextProvider = contextProvider,
                securityProvider = securityProvider,
                analyticsProvider = analyticsProvider,
                clockProvider = clockProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            config: AuthenticationApi,
            store: SchedulerProvider,
            context: Context,
            security: SecureStorage,
            analytics: CombinedAuthDevAnalytics,
            clock: CrashReporter
        ): AuthRepository {
            // Parameters are renamed here: config goes in as authenticationApi, store as
            // schedulers, security as credentialStore and clock as crashReporter. A null result
            // throws NullPointerException with the message below.
            return Preconditions.checkNotNull(
                module.provideAuthenticationRepository(
                    authenticationApi = config,
                    schedulers = store,
                    context = context,
                    credentialStore = security,
                    analytics = analytics,
                    crashReporter = clock
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
