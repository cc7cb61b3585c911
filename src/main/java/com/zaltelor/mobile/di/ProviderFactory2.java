/*
 * Produces a ScreenTracker by passing a SegmentWrapper to
 * AnalyticsModule.provideBlueshiftAnalytics. The static provideDataProvider does the work, and
 * get() only resolves the SegmentWrapper Provider and forwards it.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.ScreenTracker;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory2 implements Factory<ScreenTracker> {
  private final AnalyticsModule module;

  /**
   * Resolved lazily, so nothing is requested from it until get() runs.
   */
  private final Provider<SegmentWrapper> storage;

  public ProviderFactory2(AnalyticsModule module, Provider<SegmentWrapper> storage) {
    this.module = module;
    this.storage = storage;
  }

  public static ProviderFactory2 create(AnalyticsModule module, Provider<SegmentWrapper> storage) {
    return new ProviderFactory2(module, storage);
  }

  public static ScreenTracker provideDataProvider(AnalyticsModule module, SegmentWrapper storage) {
    // The module's result is returned as is unless it is null, which throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideBlueshiftAnalytics(storage), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenTracker get() {
    return provideDataProvider(module, storage.get());
  }
}
