/*
 * Assembles the ResolveReferralViewModelFactory from seven providers. They supply the same types
 * that ReferralMapperFactory, ReferralLinkUseCaseFactory and ShowInterstitialUseCaseFactory build,
 * plus a Navigator, ResolveAnalytics, TelLinkFactory and SchedulerProvider. get() resolves every
 * provider in declaration order and passes the values to
 * ResolveReferralModule.provideReferralPresenter. Nothing is cached, so every get() yields a new
 * view model factory.
 */
package com.zaltelor.mobile.resolve.referral.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper
import com.zaltelor.mobile.resolve.referral.viewmodel.GetReferralLinkUseCase
import com.zaltelor.mobile.resolve.referral.viewmodel.ResolveReferralViewModelFactory
import com.zaltelor.mobile.resolve.referral.viewmodel.ShowInterstitialUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReferralPresenterFactory(
  private val module: ResolveReferralModule,
  private val referralMapperProvider: Provider<ReferralViewMapper>,
  private val screenNavigatorProvider: Provider<Navigator>,
  private val analyticsProvider: Provider<ResolveAnalytics>,
  private val phoneNumberFormatterProvider: Provider<TelLinkFactory>,
  private val linkUseCaseProvider: Provider<GetReferralLinkUseCase>,
  private val showInterstitialProvider: Provider<ShowInterstitialUseCase>,
  private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<ResolveReferralViewModelFactory> {
  /**
   * All seven get() calls run before the module is invoked. An exception from any provider
   * therefore aborts construction before provideReferralPresenter is reached.
   */
  override fun get(): ResolveReferralViewModelFactory = providePresenter(
      module,
      referralMapperProvider.get(),
      screenNavigatorProvider.get(),
      analyticsProvider.get(),
      phoneNumberFormatterProvider.get(),
      linkUseCaseProvider.get(),
      showInterstitialProvider.get(),
      schedulerProvider.get()
  )

  companion object {
    // Only stores the eight arguments. No provider is touched until get() is called, so creating
    // this factory cannot fail on a dependency.
    @JvmStatic
    fun create(
      module: ResolveReferralModule,
      referralMapperProvider: Provider<ReferralViewMapper>,
      screenNavigatorProvider: Provider<Navigator>,
      analyticsProvider: Provider<ResolveAnalytics>,
      phoneNumberFormatterProvider: Provider<TelLinkFactory>,
      linkUseCaseProvider: Provider<GetReferralLinkUseCase>,
      showInterstitialProvider: Provider<ShowInterstitialUseCase>,
      schedulerProvider: Provider<SchedulerProvider>
    ): ReferralPresenterFactory =
        ReferralPresenterFactory(
            module,
            referralMapperProvider,
            screenNavigatorProvider,
            analyticsProvider,
            phoneNumberFormatterProvider,
            linkUseCaseProvider,
            showInterstitialProvider,
            schedulerProvider
        )

    // Arguments are passed to the module positionally, so this parameter order must follow
    // provideReferralPresenter. Every parameter has a distinct type, so a mismatch shows up as a
    // type error rather than a swapped value. A null result from the module becomes a
    // NullPointerException with the message below.
    fun providePresenter(
      module: ResolveReferralModule,
      resolveReferralMapper: ReferralViewMapper,
      screenNavigator: Navigator,
      resolveAnalytics: ResolveAnalytics,
      phoneNumberFormatter: TelLinkFactory,
      getReferralLinkUseCase: GetReferralLinkUseCase,
      getShowInterstitialUseCase: ShowInterstitialUseCase,
      scheduler: SchedulerProvider
    ): ResolveReferralViewModelFactory =
      Preconditions.checkNotNull(
        module.provideReferralPresenter(
          resolveReferralMapper,
          screenNavigator,
          resolveAnalytics,
          phoneNumberFormatter,
          getReferralLinkUseCase,
          getShowInterstitialUseCase,
          scheduler
        ),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
