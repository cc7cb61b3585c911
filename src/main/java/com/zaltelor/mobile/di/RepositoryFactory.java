/*
 * Offers only a static method that builds an ExperimentTracker from a SegmentWrapper through
 * AnalyticsModule.provideSegmentAnalytics; the class is abstract and defines no get().
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.ExperimentTracker;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryFactory implements Factory<ExperimentTracker> {
  public static ExperimentTracker provideRepository(AnalyticsModule module,
      SegmentWrapper storage) {
    return Preconditions.checkNotNull(module.provideSegmentAnalytics(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
