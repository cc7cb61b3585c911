/*
 * Binds ClientInitializer and AnalyticsService to no-op stub classes, creating a new stub object
 * on every call.
 */
package com.zaltelor.mobile.app.di2

import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.analytics2.ClientInitializer
import dagger.Provides

@dagger.Module
class AppModule {
    @Provides
    fun provideAppHooks() : ClientInitializer = StubAppHooks()

    @Provides
    fun provideAnalytics(): AnalyticsService = StubAnalytics()
}
