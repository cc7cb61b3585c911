/*
 * Supplies the EventTracker binding. get() resolves a Context and an AnalyticsService, and
 * provideInstance passes them to ProvidersModule.provideFlipperTracker, which builds a
 * FirebaseEventTracker from them. The result is null-checked and not cached.
 */
package com.zaltelor.mobile.analytics.provider

import android.content.Context
import com.zaltelor.mobile.analytics.tracking.EventTracker
import com.zaltelor.mobile.analytics2.AnalyticsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FlipperTrackerFactory(
    private val module: ProvidersModule,
    private val contextProvider: Provider<Context>,
    private val flipperBridgeProvider: Provider<AnalyticsService>
) : Factory<EventTracker> {
  /**
   * Context is resolved before the AnalyticsService because Kotlin evaluates call arguments left
   * to right.
   */
  public override fun get(): EventTracker = provideInstance(module, contextProvider.get(),
      flipperBridgeProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ProvidersModule,
      contextProvider: Provider<Context>,
      flipperBridgeProvider: Provider<AnalyticsService>
    ): FlipperTrackerFactory = FlipperTrackerFactory(module, contextProvider, flipperBridgeProvider)

    public fun provideInstance(
      module: ProvidersModule,
      context: Context,
      flipperBridge: AnalyticsService
    ): EventTracker = Preconditions.checkNotNull(module.provideFlipperTracker(context, flipperBridge),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
