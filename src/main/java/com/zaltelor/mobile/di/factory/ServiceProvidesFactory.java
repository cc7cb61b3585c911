/*
 * Turns a SegmentWrapper into the NavigationListener that Dagger injects, by passing it to
 * HomeModule.provideNavigationAnalytics. get() fetches the wrapper from dependencyProvider on
 * every call and asks the module for a new listener each time. provideService does the same with a
 * wrapper already in hand.
 */
package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.analytics.NavigationListener;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvidesFactory implements Factory<NavigationListener> {
  private final HomeModule module;

  private final Provider<SegmentWrapper> dependencyProvider;

  public ServiceProvidesFactory(HomeModule module, Provider<SegmentWrapper> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NavigationListener get() {
    // A null listener from the module raises NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNull(module.provideNavigationAnalytics(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceProvidesFactory create(HomeModule module,
      Provider<SegmentWrapper> dependencyProvider) {
    return new ServiceProvidesFactory(module, dependencyProvider);
  }

  /**
   * Proxies {@link HomeModule#provideNavigationAnalytics(SegmentWrapper)}.
   */
  public static NavigationListener provideService(HomeModule instance,
      SegmentWrapper dependencyProvider) {
    return Preconditions.checkNotNull(instance.provideNavigationAnalytics(dependencyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
