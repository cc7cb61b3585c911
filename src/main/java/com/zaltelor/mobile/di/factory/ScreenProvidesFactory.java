/*
 * Produces the HomeViewModel for Dagger by passing ten dependencies to
 * HomeModule.provideHomeViewModel. Construction, directly or through create, stores the module and
 * one provider per parameter. get() then calls every provider once, in parameter order, and hands
 * the results to the module. Two of the inputs are types that other factories in this package
 * build: a HomeViewDataMapper, which FeatureProvidesFactory makes from the bottom navigation menu,
 * and a NavigationListener, which ServiceProvidesFactory makes. provideScreen is the same call for
 * callers that already hold all ten objects.
 */
package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.session.SessionController;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.analytics.NavigationListener;
import com.zaltelor.mobile.core.provider.ResourceProvider;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.dashboard.domain.DashboardRepository;
import com.zaltelor.mobile.home.presentation.view.TncNotificationChecker;
import com.zaltelor.mobile.homescreen.core.mapper.HomeViewDataMapper;
import com.zaltelor.mobile.home.viewmodel.HomeViewModel;
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase;
import com.zaltelor.mobile.seasonal.image.SeasonalImageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenProvidesFactory implements Factory<HomeViewModel> {
  private final HomeModule module;

  private final Provider<ResourceProvider> coreProvider;

  private final Provider<NavigationListener> serviceProvider;

  private final Provider<TncNotificationChecker> viewProvider;

  private final Provider<DashboardRepository> dashboardProvider;

  private final Provider<SessionController> clientProvider;

  private final Provider<SchedulerProvider> registryProvider;

  /**
   * Field names do not describe their types; the slot each one fills follows from its position in
   * the module call. For example, featureProvider fills the seventh slot, the HomeViewDataMapper.
   */
  private final Provider<HomeViewDataMapper> featureProvider;

  private final Provider<CrashReporter> modelProvider;

  private final Provider<SeasonalImageProvider> cacheProvider;

  private final Provider<SyncProfileUseCase> profileProvider;

  /**
   * All ten provider types are distinct, so passing them in the wrong order fails to compile
   * rather than silently crossing arguments.
   */
  public ScreenProvidesFactory(
      HomeModule module,
      Provider<ResourceProvider> coreProvider,
      Provider<NavigationListener> serviceProvider,
      Provider<TncNotificationChecker> viewProvider,
      Provider<DashboardRepository> dashboardProvider,
      Provider<SessionController> clientProvider,
      Provider<SchedulerProvider> registryProvider,
      Provider<HomeViewDataMapper> featureProvider,
      Provider<CrashReporter> modelProvider,
      Provider<SeasonalImageProvider> cacheProvider,
      Provider<SyncProfileUseCase> profileProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.dashboardProvider = dashboardProvider;
    this.clientProvider = clientProvider;
    this.registryProvider = registryProvider;
    this.featureProvider = featureProvider;
    this.modelProvider = modelProvider;
    this.cacheProvider = cacheProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are resolved left to right before the module runs. If, say,
    // dashboardProvider.get() throws, then clientProvider through profileProvider are never asked
    // and no view model is built. Each call builds a new HomeViewModel from fresh provider
    // results, and a null return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHomeViewModel(coreProvider.get(), serviceProvider.get(), viewProvider.get(), dashboardProvider.get(), clientProvider.get(), registryProvider.get(), featureProvider.get(), modelProvider.get(), cacheProvider.get(), profileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenProvidesFactory create(
      HomeModule module,
      Provider<ResourceProvider> coreProvider,
      Provider<NavigationListener> serviceProvider,
      Provider<TncNotificationChecker> viewProvider,
      Provider<DashboardRepository> dashboardProvider,
      Provider<SessionController> clientProvider,
      Provider<SchedulerProvider> registryProvider,
      Provider<HomeViewDataMapper> featureProvider,
      Provider<CrashReporter> modelProvider,
      Provider<SeasonalImageProvider> cacheProvider,
      Provider<SyncProfileUseCase> profileProvider) {
    return new ScreenProvidesFactory(module, coreProvider, serviceProvider, viewProvider, dashboardProvider, clientProvider, registryProvider, featureProvider, modelProvider, cacheProvider, profileProvider);
  }

  /**
   * Proxies {@link HomeModule#provideHomeViewModel(ResourceProvider, NavigationListener,
   * TncNotificationChecker, DashboardRepository, SessionController, SchedulerProvider,
   * HomeViewDataMapper, CrashReporter, SeasonalImageProvider, SyncProfileUseCase)}.
   */
  public static HomeViewModel provideScreen(
      HomeModule instance,
      ResourceProvider coreProvider,
      NavigationListener serviceProvider,
      TncNotificationChecker viewProvider,
      DashboardRepository dashboardProvider,
      SessionController clientProvider,
      SchedulerProvider registryProvider,
      HomeViewDataMapper featureProvider,
      CrashReporter modelProvider,
      SeasonalImageProvider cacheProvider,
      SyncProfileUseCase profileProvider) {
    // Bypasses the providers entirely, so the caller decides which instances are reused; the null
    // check still applies.
    return Preconditions.checkNotNull(instance.provideHomeViewModel(coreProvider, serviceProvider, viewProvider, dashboardProvider, clientProvider, registryProvider, featureProvider, modelProvider, cacheProvider, profileProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
