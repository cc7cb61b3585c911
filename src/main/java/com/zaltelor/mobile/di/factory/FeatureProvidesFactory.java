/*
 * Supplies a HomeViewDataMapper to Dagger by delegating to HomeModule.provideHomeViewDataMapper.
 * The constructor, or create, stores the module and three providers. Each get() then pulls a value
 * from every provider and passes them in order as the BottomNavMenu, NavInterceptorProvider and
 * ResourceProvider arguments. provideFeature makes the same call for callers that already hold the
 * three objects, and both paths reject a null result.
 */
package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.bottomnav.NavInterceptorProvider;
import com.zaltelor.mobile.bottomnav.BottomNavMenu;
import com.zaltelor.mobile.core.provider.ResourceProvider;
import com.zaltelor.mobile.homescreen.core.mapper.HomeViewDataMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureProvidesFactory implements Factory<HomeViewDataMapper> {
  private final HomeModule module;

  private final Provider<BottomNavMenu> dataProvider;

  private final Provider<NavInterceptorProvider> settingsProvider;

  private final Provider<ResourceProvider> contextProvider;

  public FeatureProvidesFactory(
      HomeModule module,
      Provider<BottomNavMenu> dataProvider,
      Provider<NavInterceptorProvider> settingsProvider,
      Provider<ResourceProvider> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewDataMapper get() {
    // Arguments are evaluated left to right, so if a provider throws, the later providers and the
    // module method are not called. A null mapper from the module throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(module.provideHomeViewDataMapper(dataProvider.get(), settingsProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeatureProvidesFactory create(
      HomeModule module,
      Provider<BottomNavMenu> dataProvider,
      Provider<NavInterceptorProvider> settingsProvider,
      Provider<ResourceProvider> contextProvider) {
    return new FeatureProvidesFactory(module, dataProvider, settingsProvider, contextProvider);
  }

  /**
   * Proxies {@link HomeModule#provideHomeViewDataMapper(BottomNavMenu, NavInterceptorProvider, ResourceProvider)}.
   */
  public static HomeViewDataMapper provideFeature(
      HomeModule instance,
      BottomNavMenu dataProvider,
      NavInterceptorProvider settingsProvider,
      ResourceProvider contextProvider) {
    return Preconditions.checkNotNull(instance.provideHomeViewDataMapper(dataProvider, settingsProvider, contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
