/*
 * Builds a TwoFactorAuthRepository for dagger by passing an AuthenticationApi, a
 * SchedulerProvider, a CrashReporter and a Gson to
 * TwoFactorModule.provideTwoFactorAuthenticationRepository. create only stores the module and four
 * Providers. Each later get call resolves every Provider and hands the values, with the module, to
 * provideInstance. provideInstance can also be called directly with ready values, which skips the
 * Providers. Nothing is cached, so every get call runs the module method again.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactorauth.repository.remote.AuthenticationApi
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepository
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The Providers are stored, not resolved, so building the factory runs none of them;
 * settingsProvider is the one that yields the AuthenticationApi and connectivityProvider the
 * SchedulerProvider.
 */
internal class ProvidesApiFactory(
    private val module: TwoFactorModule,
    private val settingsProvider: Provider<AuthenticationApi>,
    private val connectivityProvider: Provider<SchedulerProvider>,
    private val trackerProvider: Provider<CrashReporter>,
    private val gsonProvider: Provider<Gson>
) : Factory<TwoFactorAuthRepository> {
    /**
     * Kotlin evaluates the arguments left to right, so the Providers are asked in the order API,
     * scheduler, crash reporter, Gson.
     */
    override fun get(): TwoFactorAuthRepository {
        return provideInstance(
            module,
            settingsProvider.get(),
            connectivityProvider.get(),
            trackerProvider.get(),
            gsonProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            settingsProvider: Provider<AuthenticationApi>,
            connectivityProvider: Provider<SchedulerProvider>,
            trackerProvider: Provider<CrashReporter>,
            gsonProvider: Provider<Gson>
        ): ProvidesApiFactory {
            return ProvidesApiFactory(
                module,
                settingsProvider,
                connectivityProvider,
                trackerProvider,
                gsonProvider
            )
        }

        fun provideInstance(
            module: TwoFactorModule,
            authenticationApi: AuthenticationApi,
            schedulerProvider: SchedulerProvider,
            crashReporter: CrashReporter,
            gson: Gson
        ): TwoFactorAuthRepository {
            // If the module returns null, checkNotNull throws a NullPointerException with this
            // message, so the caller never receives null.
            return Preconditions.checkNotNull(
                module.provideTwoFactorAuthenticationRepository(
                    authenticationApi,
                    schedulerProvider,
                    crashReporter,
                    gson
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
