/*
 * Supplies the auth flow analytics for Dagger. get() resolves a crash reporter and an analytics
 * tracker, then provideAuthFlowDevAnalytics passes them to AuthModule.createAuthFlowDevAnalytics
 * and rejects a null result through checkNotNull. create only wraps the module and both providers
 * in a new factory.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.authentication.oauth.analytics.AnalyticsTracker
import com.zaltelor.mobile.authentication.oauth.analytics.AuthFlowDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the [AuthFlowDevAnalytics] binding of [AuthModule].
 */
class AuthFlowDevAnalyticsProvider(
    private val module: AuthModule,
    private val param0: Provider<CrashReporter>,
    private val param1: Provider<AnalyticsTracker>
) : Factory<AuthFlowDevAnalytics> {

    /**
     * The crash reporter provider is resolved before the tracker provider, and each call builds a
     * new result, since nothing is cached here.
     */
    override fun get(): AuthFlowDevAnalytics {
        return provideAuthFlowDevAnalytics(module, param0.get(), param1.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthModule,
            param0: Provider<CrashReporter>,
            param1: Provider<AnalyticsTracker>
        ): AuthFlowDevAnalyticsProvider = AuthFlowDevAnalyticsProvider(module, param0, param1)

        fun provideAuthFlowDevAnalytics(
            module: AuthModule,
            param0: CrashReporter,
            param1: AnalyticsTracker
        ): AuthFlowDevAnalytics = Preconditions.checkNotNull(
            module.createAuthFlowDevAnalytics(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
