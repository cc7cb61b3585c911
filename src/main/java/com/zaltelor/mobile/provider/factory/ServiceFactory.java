/*
 * Produces a CompositeAnalytics on each get() call. It pulls one SegmentWrapper, CrashReporter and
 * ScreenTracker from the three providers and hands them, together with the module, to
 * createAnalytics. The static create and provideService methods let callers build the factory, or
 * the value, without going through get().
 */
package com.zaltelor.mobile.provider.factory;

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.analytics.ScreenTracker;
import com.zaltelor.mobile.landing.CompositeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that provides the composite analytics from its module.
 */
public final class ServiceFactory implements Factory<CompositeAnalytics> {

    private final AnalyticsFactory module;
    private final Provider<SegmentWrapper> segmentWrapperProvider;
    private final Provider<CrashReporter> dataProvider;
    private final Provider<ScreenTracker> screenTrackerProvider;

    public ServiceFactory(AnalyticsFactory module, Provider<SegmentWrapper> segmentWrapperProvider, Provider<CrashReporter> dataProvider,
                          Provider<ScreenTracker> screenTrackerProvider) {
        this.module = module;
        this.segmentWrapperProvider = segmentWrapperProvider;
        this.dataProvider = dataProvider;
        this.screenTrackerProvider = screenTrackerProvider;
    }

    public static ServiceFactory create(AnalyticsFactory module, Provider<SegmentWrapper> segmentWrapperProvider, Provider<CrashReporter> dataProvider,
                                        Provider<ScreenTracker> screenTrackerProvider) {
        return new ServiceFactory(module, segmentWrapperProvider, dataProvider, screenTrackerProvider);
    }

    /**
     * Runs module.createAnalytics and passes the result through Dagger's
     * Preconditions.checkNotNull, which throws a NullPointerException carrying the given message
     * instead of returning null.
     */
    public static CompositeAnalytics provideService(AnalyticsFactory module, SegmentWrapper segmentWrapper, CrashReporter crashReporter,
                                                    ScreenTracker screenTracker) {
        return Preconditions.checkNotNull(module.createAnalytics(segmentWrapper, crashReporter, screenTracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompositeAnalytics get() {
        // Nothing is cached here: every call asks each provider again and calls createAnalytics
        // anew. Java evaluates the arguments left to right, so the SegmentWrapper provider is
        // asked first, then dataProvider, then screenTrackerProvider.
        return provideService(module, segmentWrapperProvider.get(), dataProvider.get(), screenTrackerProvider.get());
    }

}
