/*
 * Supplies AnalyticsService instances from AppModule: get and the static provideAnalytics both end
 * in module.provideAnalytics, whose result is null-checked.
 */
package com.zaltelor.mobile.app.di2

import com.zaltelor.mobile.analytics2.AnalyticsService
import dagger.internal.Factory
import dagger.internal.Preconditions

class AnalyticsProvider(private val module: AppModule) : Factory<AnalyticsService> {
    override fun get(): AnalyticsService = provideAnalytics(module)

    companion object {
        @JvmStatic
        fun create(module: AppModule): AnalyticsProvider = AnalyticsProvider(module)

        // Throws NullPointerException with the message below if the module returns null; otherwise
        // returns the instance unchanged.
        fun provideAnalytics(`module`: AppModule): AnalyticsService =
            Preconditions.checkNotNull(module.provideAnalytics(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
