/*
 * Supplies the CrashReporter binding. get() resolves a FirebaseCrashlytics and a BuildInfoProvider
 * from its Providers, and provideInstance passes them to ProvidersModule.provideCrashlyticsLogger,
 * which wraps them in a CrashlyticsReporter.
 */
package com.zaltelor.mobile.analytics.provider

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CrashlyticsLoggerFactory(
    private val module: ProvidersModule,
    private val crashlyticsProvider: Provider<FirebaseCrashlytics>,
    private val buildInfoProvider: Provider<BuildInfoProvider>
) : Factory<CrashReporter> {
  public override fun get(): CrashReporter = provideInstance(module, crashlyticsProvider.get(),
      buildInfoProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ProvidersModule,
      crashlyticsProvider: Provider<FirebaseCrashlytics>,
      buildInfoProvider: Provider<BuildInfoProvider>
    ): CrashlyticsLoggerFactory = CrashlyticsLoggerFactory(module, crashlyticsProvider, buildInfoProvider)

    // A null module result becomes a NullPointerException with the message below. The shown module
    // method builds a new CrashlyticsReporter on every call.
    public fun provideInstance(
      module: ProvidersModule,
      crashlytics: FirebaseCrashlytics,
      buildInfoProvider: BuildInfoProvider
    ): CrashReporter = Preconditions.checkNotNull(module.provideCrashlyticsLogger(crashlytics, buildInfoProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
