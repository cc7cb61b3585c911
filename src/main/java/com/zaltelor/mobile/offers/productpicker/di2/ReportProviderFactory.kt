/*
 * Builds a ProductPickerViewModel for Dagger from a ProductPickerModule and twelve injected
 * providers. The get method resolves each provider in a fixed order. It then hands the module and
 * the resolved values to provideReport, which delegates to the module's
 * provideProductPickerPresenter and rejects a null result. The create function only wraps the
 * constructor, so an instance holds no state besides the module and the providers it was given.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.productpicker.data.DismissedIdsReader
import com.zaltelor.mobile.productpicker.data.DismissedPickerWriter
import com.zaltelor.mobile.productpicker.data.ProductPickerSource
import com.zaltelor.mobile.offers.onboarding.OffersOnboardingManager
import com.zaltelor.mobile.report.url.UrlParts
import com.zaltelor.mobile.offers.productpicker.mapping.ProductPickerMapper
import com.zaltelor.mobile.offerlink.switchmap.DeepLinkUrlResolver
import com.zaltelor.mobile.offerlink.switchmap.ProductPickerViewModel
import com.zaltelor.mobile.navigation.query.QueryParser
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each provider is stored exactly as passed, and get matches them to provideReport's parameters
 * purely by position. The constructor, create and provideReport orders must therefore stay
 * aligned. Because all twelve provided types differ, a misordering fails to compile rather than
 * silently swapping values.
 */
public class ReportProviderFactory(
  private val module: ProductPickerModule,
  private val configProvider: Provider<ProductPickerSource>,
  private val sessionProvider: Provider<ProductPickerMapper>,
  private val cacheProvider: Provider<SchedulerProvider>,
  private val storeProvider: Provider<OfferNavigationAnalytics>,
  private val analyticsProvider: Provider<CrashReporter>,
  private val reportUrlProvider: Provider<UrlParts>,
  private val reportLinkProvider: Provider<DismissedIdsReader>,
  private val reportStatusProvider: Provider<DismissedPickerWriter>,
  private val reportCacheProvider: Provider<DeepLinkUrlResolver>,
  private val reportRepositoryProvider: Provider<QueryParser>,
  private val reportLoggerProvider: Provider<OffersOnboardingManager>,
  private val networkConfigProvider: Provider<FirstTimeExpUseCases>,
) : Factory<ProductPickerViewModel> {
  /**
   * Nothing is cached here: every call fetches all twelve dependencies again and calls
   * provideReport anew. Whether two calls share objects depends only on how the providers and the
   * module scope them.
   */
  public override fun `get`(): ProductPickerViewModel = provideReport(module,
      configProvider.`get`(), sessionProvider.`get`(), cacheProvider.`get`(), storeProvider.`get`(),
      analyticsProvider.`get`(), reportUrlProvider.`get`(), reportLinkProvider.`get`(),
      reportStatusProvider.`get`(), reportCacheProvider.`get`(), reportRepositoryProvider.`get`(),
      reportLoggerProvider.`get`(), networkConfigProvider.`get`())

  public companion object {
    // JvmStatic exposes create as a static method on ReportProviderFactory, so Java callers need
    // not go through the Companion instance.
    @JvmStatic
    public fun create(
      module: ProductPickerModule,
      configProvider: Provider<ProductPickerSource>,
      sessionProvider: Provider<ProductPickerMapper>,
      cacheProvider: Provider<SchedulerProvider>,
      storeProvider: Provider<OfferNavigationAnalytics>,
      analyticsProvider: Provider<CrashReporter>,
      reportUrlProvider: Provider<UrlParts>,
      reportLinkProvider: Provider<DismissedIdsReader>,
      reportStatusProvider: Provider<DismissedPickerWriter>,
      reportCacheProvider: Provider<DeepLinkUrlResolver>,
      reportRepositoryProvider: Provider<QueryParser>,
      reportLoggerProvider: Provider<OffersOnboardingManager>,
      networkConfigProvider: Provider<FirstTimeExpUseCases>,
    ): ReportProviderFactory = ReportProviderFactory(module, configProvider, sessionProvider,
        cacheProvider, storeProvider, analyticsProvider, reportUrlProvider, reportLinkProvider,
        reportStatusProvider, reportCacheProvider, reportRepositoryProvider, reportLoggerProvider,
        networkConfigProvider)

    // Passes every argument unchanged and in the same order to the module. If the module returns
    // null, Preconditions.checkNotNull throws a NullPointerException carrying the given message
    // instead of letting null reach the caller.
    public fun provideReport(
      module: ProductPickerModule,
      productPickerSource: ProductPickerSource,
      productPickerMapper: ProductPickerMapper,
      schedulerProvider: SchedulerProvider,
      offerNavigationAnalytics: OfferNavigationAnalytics,
      crashReporter: CrashReporter,
      urlParts: UrlParts,
      dismissedIdsReader: DismissedIdsReader,
      dismissedPickerWriter: DismissedPickerWriter,
      deepLinkUrlResolver: DeepLinkUrlResolver,
      queryParser: QueryParser,
      offersOnboardingManager: OffersOnboardingManager,
      firstTimeExpUseCases: FirstTimeExpUseCases,
    ): ProductPickerViewModel = Preconditions.checkNotNull(module.provideProductPickerPresenter(productPickerSource,
        productPickerMapper, schedulerProvider, offerNavigationAnalytics, crashReporter,
        urlParts, dismissedIdsReader, dismissedPickerWriter, deepLinkUrlResolver, queryParser,
        offersOnboardingManager, firstTimeExpUseCases),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
