/*
 * Dagger factory that builds LenderDetailViewModel by handing seven dependencies to
 * LendersModule.provideLendersPresenter. The constructor stores the module and one Provider per
 * dependency. get() resolves each Provider in the module's parameter order and passes the values
 * to the companion's proxy, which throws if the module returns null. Nothing is stored between
 * calls, so each get() yields whatever the module builds on that call, which for the unscoped
 * method in LendersModule is a new view model.
 */
package com.zaltelor.mobile.lenders.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.data.LenderContentUseCase
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.contact.ui.chat.LenderDetailViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value, so no dependency is built until get() runs.
 */
public class LendersPresenterFactory(
  private val module: LendersModule,
  private val getLenderUseCaseProvider: Provider<LenderContentUseCase>,
  private val lendersMapperProvider: Provider<ResolveDataMapper2>,
  private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
  private val devAnalyticsProvider: Provider<CrashReporter>,
  private val screenNavigatorProvider: Provider<Navigator>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val phoneNumberFormattedUseCaseProvider: Provider<TelLinkFactory>
) : Factory<LenderDetailViewModel> {
  /**
   * Order passed: use case, mapper, analytics, crash reporter, navigator, scheduler,
   * TelLinkFactory; since every type is distinct, swapping two of them here would not compile.
   */
  override fun `get`(): LenderDetailViewModel = proxyProvideLendersPresenter(module,
      getLenderUseCaseProvider.get(), lendersMapperProvider.get(), resolveAnalyticsProvider.get(),
      devAnalyticsProvider.get(), screenNavigatorProvider.get(), schedulerProviderProvider.get(),
      phoneNumberFormattedUseCaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: LendersModule,
      getLenderUseCaseProvider: Provider<LenderContentUseCase>,
      lendersMapperProvider: Provider<ResolveDataMapper2>,
      resolveAnalyticsProvider: Provider<ResolveAnalytics>,
      devAnalyticsProvider: Provider<CrashReporter>,
      screenNavigatorProvider: Provider<Navigator>,
      schedulerProviderProvider: Provider<SchedulerProvider>,
      phoneNumberFormattedUseCaseProvider: Provider<TelLinkFactory>
    ): LendersPresenterFactory = LendersPresenterFactory(module, getLenderUseCaseProvider,
        lendersMapperProvider, resolveAnalyticsProvider, devAnalyticsProvider,
        screenNavigatorProvider, schedulerProviderProvider, phoneNumberFormattedUseCaseProvider)

    // Unlike create(), Java code reaches this only via Companion; it lets callers that already
    // hold the seven values build the view model without Providers.
    public fun proxyProvideLendersPresenter(
      module: LendersModule,
      getLenderUseCase: LenderContentUseCase,
      lendersMapper: ResolveDataMapper2,
      resolveAnalytics: ResolveAnalytics,
      devAnalytics: CrashReporter,
      screenNavigator: Navigator,
      schedulerProvider: SchedulerProvider,
      phoneNumberFormattedUseCase: TelLinkFactory
    ): LenderDetailViewModel = Preconditions.checkNotNull(module.provideLendersPresenter(getLenderUseCase,
        lendersMapper, resolveAnalytics, devAnalytics, screenNavigator, schedulerProvider,
        phoneNumberFormattedUseCase), "Cannot return null from a non-@Nullable @Provides method")
  }
}
