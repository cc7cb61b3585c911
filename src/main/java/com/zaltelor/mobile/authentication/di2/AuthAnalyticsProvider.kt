/*
 * Builds the combined auth analytics for Dagger. get() takes one instance from each of the three
 * providers (error, flow and web flow) and hands them to AuthModule.createAuthAnalytics through
 * provideAnalytics, which fails through checkNotNull if the module returns null. create only wraps
 * the four arguments in a new factory.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.authentication.oauth.analytics.AuthErrorDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.AuthFlowDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.WebAuthFlowDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the [CombinedAuthDevAnalytics] binding of [AuthModule].
 */
class AuthAnalyticsProvider(
    private val module: AuthModule,
    private val param0: Provider<AuthErrorDevAnalytics>,
    private val param1: Provider<AuthFlowDevAnalytics>,
    private val param2: Provider<WebAuthFlowDevAnalytics>
) : Factory<CombinedAuthDevAnalytics> {

    /**
     * Each call resolves all three providers in error, flow, web flow order and runs the module
     * method again, so this factory keeps no instance of its own.
     */
    override fun get(): CombinedAuthDevAnalytics {
        return provideAnalytics(module, param0.get(), param1.get(), param2.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthModule,
            param0: Provider<AuthErrorDevAnalytics>,
            param1: Provider<AuthFlowDevAnalytics>,
            param2: Provider<WebAuthFlowDevAnalytics>
        ): AuthAnalyticsProvider = AuthAnalyticsProvider(module, param0, param1, param2)

        fun provideAnalytics(
            module: AuthModule,
            param0: AuthErrorDevAnalytics,
            param1: AuthFlowDevAnalytics,
            param2: WebAuthFlowDevAnalytics
        ): CombinedAuthDevAnalytics = Preconditions.checkNotNull(
            module.createAuthAnalytics(param0, param1, param2),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
