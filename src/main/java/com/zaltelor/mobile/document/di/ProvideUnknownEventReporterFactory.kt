/*
 * Supplies an UnknownEventReporter that WebAppModule builds from a CrashReporter. A factory made
 * by create holds the module and a CrashReporter provider. Each get() resolves that provider once
 * and passes the instance to the static proxy, which throws NullPointerException if the module
 * returns null.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideUnknownEventReporterFactory(
    private val module: WebAppModule,
    private val provider: Provider<CrashReporter>
) : Factory<UnknownEventReporter> {
    override fun get(): UnknownEventReporter = proxyProvideUnknownEventReporter(module, provider.get())

    companion object {
        @JvmStatic
        fun create(module: WebAppModule, provider: Provider<CrashReporter>): ProvideUnknownEventReporterFactory = ProvideUnknownEventReporterFactory(module, provider)

        fun proxyProvideUnknownEventReporter(module: WebAppModule, devAnalytics: CrashReporter): UnknownEventReporter =
            Preconditions.checkNotNull(module.provideUnknownEventReporter(devAnalytics), "Cannot return null from a non-@Nullable @Provides method")
    }
}
