/*
 * Supplies the auth error analytics for Dagger by resolving the analytics tracker provider and
 * passing the tracker to AuthModule.createAuthErrorDevAnalytics. create only builds the factory,
 * and the static provide method can also be called directly with a ready tracker.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.authentication.oauth.analytics.AnalyticsTracker
import com.zaltelor.mobile.authentication.oauth.analytics.AuthErrorDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the [AuthErrorDevAnalytics] binding of [AuthModule].
 */
class AuthErrorDevAnalyticsProvider(
    private val module: AuthModule,
    private val param0: Provider<AnalyticsTracker>
) : Factory<AuthErrorDevAnalytics> {

    /**
     * Every call fetches a tracker and runs the module method again, so no instance is kept here.
     */
    override fun get(): AuthErrorDevAnalytics {
        return provideAuthErrorDevAnalytics(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthModule,
            param0: Provider<AnalyticsTracker>
        ): AuthErrorDevAnalyticsProvider = AuthErrorDevAnalyticsProvider(module, param0)

        fun provideAuthErrorDevAnalytics(
            module: AuthModule,
            param0: AnalyticsTracker
        ): AuthErrorDevAnalytics = Preconditions.checkNotNull(
            module.createAuthErrorDevAnalytics(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
