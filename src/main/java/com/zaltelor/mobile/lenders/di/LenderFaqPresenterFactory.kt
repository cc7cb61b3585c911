/*
 * Builds a LenderFaqViewModelFactory for Dagger by delegating to
 * LendersModule.provideLenderFaqPresenter. The class holds the module plus one Provider per
 * dependency. get() pulls a value from each Provider and passes them, in the module method's
 * parameter order, to the companion's proxy, which rejects a null result. create() is the static
 * entry point that builds the factory itself.
 */
package com.zaltelor.mobile.lenders.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.contact.ui.chat.LenderFaqViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds no built instance, only the module and six Providers, so every get() call asks each
 * Provider again.
 */
public class LenderFaqPresenterFactory(
  private val module: LendersModule,
  private val faqUseCaseProvider: Provider<LenderFaqUseCase>,
  private val lendersMapperProvider: Provider<ResolveDataMapper2>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
  private val devAnalyticsProvider: Provider<CrashReporter>,
  private val phoneNumberFormatterProvider: Provider<TelLinkFactory>
) : Factory<LenderFaqViewModelFactory> {
  /**
   * The Provider.get() calls run left to right in argument order; because all six parameter types
   * differ, a reordering of the module's parameters would fail to compile here rather than
   * silently swap values.
   */
  override fun `get`(): LenderFaqViewModelFactory = proxyProvideLenderFaqPresenter(module,
      faqUseCaseProvider.get(), lendersMapperProvider.get(), schedulerProviderProvider.get(),
      resolveAnalyticsProvider.get(), devAnalyticsProvider.get(), phoneNumberFormatterProvider.get())

  public companion object {
    // @JvmStatic lets Java call create(...) on the class directly; it only stores the Providers
    // and reads none of them.
    @JvmStatic
    public fun create(
      module: LendersModule,
      faqUseCaseProvider: Provider<LenderFaqUseCase>,
      lendersMapperProvider: Provider<ResolveDataMapper2>,
      schedulerProviderProvider: Provider<SchedulerProvider>,
      resolveAnalyticsProvider: Provider<ResolveAnalytics>,
      devAnalyticsProvider: Provider<CrashReporter>,
      phoneNumberFormatterProvider: Provider<TelLinkFactory>
    ): LenderFaqPresenterFactory = LenderFaqPresenterFactory(module, faqUseCaseProvider,
        lendersMapperProvider, schedulerProviderProvider, resolveAnalyticsProvider,
        devAnalyticsProvider, phoneNumberFormatterProvider)

    // Not @JvmStatic, so Java code reaches it through the Companion instance; a null from the
    // module throws NullPointerException carrying the quoted message.
    public fun proxyProvideLenderFaqPresenter(
      module: LendersModule,
      getLenderFaqUseCase: LenderFaqUseCase,
      lendersMapper: ResolveDataMapper2,
      schedulerProvider: SchedulerProvider,
      resolveAnalytics: ResolveAnalytics,
      devAnalytics: CrashReporter,
      phoneNumberFormatter: TelLinkFactory
    ): LenderFaqViewModelFactory = Preconditions.checkNotNull(module.provideLenderFaqPresenter(getLenderFaqUseCase,
        lendersMapper, schedulerProvider, resolveAnalytics, devAnalytics, phoneNumberFormatter),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
