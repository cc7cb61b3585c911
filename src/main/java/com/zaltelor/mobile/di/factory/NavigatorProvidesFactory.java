/*
 * Builds a Navigator for Dagger by calling HomeModule.provideMenuNavigator with four injected
 * dependencies. The providers stored at construction fill that method's parameters in this order:
 * sourceProvider gives CrashReporter, routerProvider gives ConfigurationProvider, storeProvider
 * gives BottomNavMenu and preferenceProvider gives AnalyticsService. get() resolves them again on
 * every call, and provideNavigator makes the same call with ready-made instances.
 */
package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.bottomnav.BottomNavMenu;
import com.zaltelor.mobile.analytics2.AnalyticsService;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.market4.ConfigurationProvider;
import com.zaltelor.mobile.core.utils.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorProvidesFactory implements Factory<Navigator> {
  private final HomeModule module;

  private final Provider<CrashReporter> sourceProvider;

  private final Provider<ConfigurationProvider> routerProvider;

  private final Provider<BottomNavMenu> storeProvider;

  private final Provider<AnalyticsService> preferenceProvider;

  public NavigatorProvidesFactory(
      HomeModule module,
      Provider<CrashReporter> sourceProvider,
      Provider<ConfigurationProvider> routerProvider,
      Provider<BottomNavMenu> storeProvider,
      Provider<AnalyticsService> preferenceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public Navigator get() {
    // Nothing is cached: each get() calls provideMenuNavigator again with whatever the four
    // providers return at that moment. A null result becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(module.provideMenuNavigator(sourceProvider.get(), routerProvider.get(), storeProvider.get(), preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments without checking them, so a null provider only fails once get()
   * dereferences it.
   */
  public static NavigatorProvidesFactory create(
      HomeModule module,
      Provider<CrashReporter> sourceProvider,
      Provider<ConfigurationProvider> routerProvider,
      Provider<BottomNavMenu> storeProvider,
      Provider<AnalyticsService> preferenceProvider) {
    return new NavigatorProvidesFactory(module, sourceProvider, routerProvider, storeProvider, preferenceProvider);
  }

  /**
   * Proxies {@link HomeModule#provideMenuNavigator(CrashReporter, ConfigurationProvider,
   * BottomNavMenu, AnalyticsService)}.
   */
  public static Navigator provideNavigator(
      HomeModule instance,
      CrashReporter sourceProvider,
      ConfigurationProvider routerProvider,
      BottomNavMenu storeProvider,
      AnalyticsService preferenceProvider) {
    return Preconditions.checkNotNull(instance.provideMenuNavigator(sourceProvider, routerProvider, storeProvider, preferenceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
