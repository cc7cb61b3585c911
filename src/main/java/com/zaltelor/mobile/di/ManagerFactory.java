/*
 * Produces the analytics-package CrashReporter by combining the tracking-package CrashReporter
 * with a SegmentWrapper in AnalyticsModule.provideDevAnalytics. Two different types share the
 * simple name CrashReporter here: the imported one is the result and the fully qualified one is
 * the input.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<CrashReporter> {
  private final AnalyticsModule module;

  /**
   * Fully qualified because the imported CrashReporter name already refers to the result type.
   */
  private final Provider<com.zaltelor.mobile.analytics.tracking.CrashReporter> source;

  private final Provider<SegmentWrapper> storage;

  public ManagerFactory(AnalyticsModule module,
      Provider<com.zaltelor.mobile.analytics.tracking.CrashReporter> source,
      Provider<SegmentWrapper> storage) {
    this.module = module;
    this.source = source;
    this.storage = storage;
  }

  public static ManagerFactory create(AnalyticsModule module,
      Provider<com.zaltelor.mobile.analytics.tracking.CrashReporter> source,
      Provider<SegmentWrapper> storage) {
    return new ManagerFactory(module, source, storage);
  }

  public static CrashReporter provideManager(AnalyticsModule module,
      com.zaltelor.mobile.analytics.tracking.CrashReporter source, SegmentWrapper storage) {
    return Preconditions.checkNotNull(module.provideDevAnalytics(source, storage), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CrashReporter get() {
    // source is resolved before storage, so that is the order in which the two Providers are
    // invoked.
    return provideManager(module, source.get(), storage.get());
  }
}
