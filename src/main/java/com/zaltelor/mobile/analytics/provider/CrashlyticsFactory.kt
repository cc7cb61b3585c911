/*
 * Supplies FirebaseCrashlytics through ProvidersModule.provideCrashlytics, which needs no inputs,
 * so the factory holds only the module. Each get() repeats that lookup and its null check.
 */
package com.zaltelor.mobile.analytics.provider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.Factory
import dagger.internal.Preconditions

class CrashlyticsFactory(
    private val module: ProvidersModule
) : Factory<FirebaseCrashlytics> {
  public override fun get(): FirebaseCrashlytics = provideInstance(module)

  public companion object {
    @JvmStatic
    public fun create(module: ProvidersModule): CrashlyticsFactory = CrashlyticsFactory(module)

    public fun provideInstance(module: ProvidersModule): FirebaseCrashlytics =
        Preconditions.checkNotNull(module.provideCrashlytics(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
