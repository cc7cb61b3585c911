/*
 * Builds the analytics-package AnalyticsTracker through AnalyticsModule.provideAppStartupAnalytics
 * from eight inputs: a Context, a SegmentWrapper, the tracking-package AnalyticsTracker, an
 * EventTracker, a BlueshiftApi, a BuildInfoProvider, a Callback and an AppOpenedTracker. Each
 * input is held as a Provider and resolved only when get() runs, then passed to the static
 * provideService in that same order. The Callback input is the type SessionFactory supplies.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.analytics.AnalyticsTracker;
import com.zaltelor.mobile.analytics.Callback;
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi;
import com.zaltelor.mobile.analytics.tracking.EventTracker;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import com.zaltelor.mobile.settings2.AppOpenedTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> context;

  private final Provider<SegmentWrapper> storage;

  /**
   * Fully qualified because the imported AnalyticsTracker name is the result type, not this input.
   */
  private final Provider<com.zaltelor.mobile.analytics.tracking.AnalyticsTracker> cache;

  private final Provider<EventTracker> network;

  private final Provider<BlueshiftApi> clock;

  private final Provider<BuildInfoProvider> providerRegistry;

  private final Provider<Callback> session;

  private final Provider<AppOpenedTracker> logger;

  public ServiceFactory(AnalyticsModule module, Provider<Context> context,
      Provider<SegmentWrapper> storage,
      Provider<com.zaltelor.mobile.analytics.tracking.AnalyticsTracker> cache,
      Provider<EventTracker> network, Provider<BlueshiftApi> clock,
      Provider<BuildInfoProvider> providerRegistry, Provider<Callback> session,
      Provider<AppOpenedTracker> logger) {
    this.module = module;
    this.context = context;
    this.storage = storage;
    this.cache = cache;
    this.network = network;
    this.clock = clock;
    this.providerRegistry = providerRegistry;
    this.session = session;
    this.logger = logger;
  }

  public static ServiceFactory create(AnalyticsModule module, Provider<Context> context,
      Provider<SegmentWrapper> storage,
      Provider<com.zaltelor.mobile.analytics.tracking.AnalyticsTracker> cache,
      Provider<EventTracker> network, Provider<BlueshiftApi> clock,
      Provider<BuildInfoProvider> providerRegistry, Provider<Callback> session,
      Provider<AppOpenedTracker> logger) {
    return new ServiceFactory(module, context, storage, cache, network, clock, providerRegistry, session, logger);
  }

  /**
   * The parameters after module map one to one, in the same order, onto the arguments of
   * provideAppStartupAnalytics, and module serves as the receiver of that call.
   */
  public static AnalyticsTracker provideService(AnalyticsModule module, Context context,
      SegmentWrapper storage, com.zaltelor.mobile.analytics.tracking.AnalyticsTracker cache,
      EventTracker network, BlueshiftApi clock, BuildInfoProvider providerRegistry,
      Callback session, AppOpenedTracker logger) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAppStartupAnalytics(context, storage, cache, network, clock, providerRegistry, session, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsTracker get() {
    // All eight Providers are resolved before the module is called, so a failure in any of them
    // stops the tracker from being built.
    return provideService(module, context.get(), storage.get(), cache.get(), network.get(), clock.get(), providerRegistry.get(), session.get(), logger.get());
  }
}
