/*
 * Wires the open-banking dashboard objects for Dagger; each @Provides method only calls one
 * constructor with what the graph passes in. The bindings form a tree. Resource and price
 * formatting feed the per-section mappers. Those mappers and the feedback check feed
 * DashboardViewDataMapper. That mapper, a loading provider, the URL provider and outside services
 * then feed DashboardViewModel. None of the methods carries a scope annotation, so Dagger builds a
 * fresh instance for each request.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.openbanking.dashboard.mapping.AffordabilityMessageProvider
import com.zaltelor.mobile.openbanking.dashboard.mapping.AffordabilitySectionMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.DashboardSectionMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.DashboardViewDataMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.DebtToIncomeSectionMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.FeedbackVisibilityChecker
import com.zaltelor.mobile.openbanking.dashboard.mapping.ReAuthBannerViewDataMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.RiskyTransactionsViewDataMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.SafetyBufferMapper
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.BankAccountsUrlProvider
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.DashboardViewModel
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.LoadingViewDataProvider
import com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation.ReAuthenticationViewModel
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.openbanking.dashboard2.DashboardSource
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import dagger.Module
import dagger.Provides

/**
 * ResourceProvider, PriceFormatter, FeatureChecker, SafetyBufferPreferences, DashboardTracker,
 * DashboardSource and ShowEnhancedOffersUseCase are only consumed here and never returned, so the
 * graph this module is installed in has to bind them or it will not compile.
 */
@Module
class DashboardModule {

    /**
     * The FeedbackVisibilityChecker exposed here is the last argument that
     * provideDashboardViewDataMapper receives.
     */
    @Provides
    fun provideFeedbackViewDataMapper(featureChecker: FeatureChecker): FeedbackVisibilityChecker {
        return FeedbackVisibilityChecker(featureChecker)
    }

    @Provides
    fun provideDashboardViewModel(
        mapper: DashboardSectionMapper,
        getOpenBankingInsightsDashboardUseCase: DashboardSource,
        obAnalytics: DashboardTracker,
        getLoadingViewDataUseCase: RoundedImageLoadingProvider,
        getUnusedCreditToggleUseCase: SafetyBufferPreferences,
        getReAuthenticationDeepLinkUseCase: BankAccountsUrlProvider
    ): DashboardViewModel {
        // Arguments reach the constructor by position, in a different order than the parameters
        // arrive: the loading provider goes third and the tracker fifth. Every argument has a
        // distinct type, so if the constructor changes, a mismatch fails to compile rather than
        // being passed to the wrong parameter.
        return DashboardViewModel(
            mapper,
            getOpenBankingInsightsDashboardUseCase,
            getLoadingViewDataUseCase,
            getUnusedCreditToggleUseCase,
            obAnalytics,
            getReAuthenticationDeepLinkUseCase
        )
    }

    @Provides
    fun provideDashboardViewDataMapper(
        debtToIncomeViewDataSectionMapper: DebtToIncomeSectionMapper,
        riskyTransactionsViewDataMapper: RiskyTransactionsViewDataMapper,
        affordabilityViewDataSectionMapper: AffordabilitySectionMapper,
        safetyBufferViewDataMapper: SafetyBufferMapper,
        reAuthBannerViewDataMapper: ReAuthBannerViewDataMapper,
        feedbackViewDataMapper: FeedbackVisibilityChecker
    ): DashboardSectionMapper {
        // Binds the DashboardSectionMapper interface to the concrete DashboardViewDataMapper, so
        // the view model receives it through the interface type. The affordability mapper is
        // passed first, although it is the third parameter.
        return DashboardViewDataMapper(
            affordabilityViewDataSectionMapper,
            debtToIncomeViewDataSectionMapper,
            riskyTransactionsViewDataMapper,
            safetyBufferViewDataMapper,
            reAuthBannerViewDataMapper,
            feedbackViewDataMapper
        )
    }

    @Provides
    fun provideDebtToIncomeViewDataSectionMapper(resourceProvider: ResourceProvider): DebtToIncomeSectionMapper {
        return DebtToIncomeSectionMapper(resourceProvider)
    }

    /**
     * Uses the same interface binding: a request for RoundedImageLoadingProvider gets a
     * LoadingViewDataProvider built on the ResourceProvider.
     */
    @Provides
    fun provideLoadingViewDataUseCase(resourceProvider: ResourceProvider): RoundedImageLoadingProvider {
        return LoadingViewDataProvider(resourceProvider)
    }

    /**
     * Takes no dependencies. Because it has no scope, DashboardViewModel and
     * ReAuthenticationViewModel each receive their own BankAccountsUrlProvider from it.
     */
    @Provides
    fun provideReAuthenticationDeepLinkUseCase(): BankAccountsUrlProvider {
        return BankAccountsUrlProvider()
    }

    @Provides
    fun provideReAuthBannerViewDataMapper(
        resourceProvider: ResourceProvider,
        getEnhancedOffersUseCase: ShowEnhancedOffersUseCase
    ): ReAuthBannerViewDataMapper {
        return ReAuthBannerViewDataMapper(resourceProvider, getEnhancedOffersUseCase)
    }

    @Provides
    fun provideRiskyTransactionsViewDataMapper(resourceProvider: ResourceProvider): RiskyTransactionsViewDataMapper {
        return RiskyTransactionsViewDataMapper(resourceProvider)
    }

    /**
     * SafetyBufferPreferences is also handed to DashboardViewModel, so the safety buffer mapper
     * and the view model both depend on the same preference type.
     */
    @Provides
    fun provideSafetyBufferViewDataMapper(
        resourceProvider: ResourceProvider,
        currencyUtil: PriceFormatter,
        getUnusedCreditToggleUseCase: SafetyBufferPreferences
    ): SafetyBufferMapper {
        return SafetyBufferMapper(resourceProvider, currencyUtil, getUnusedCreditToggleUseCase)
    }

    /**
     * Its only consumer in this module is provideAffordabilityViewDataSectionMapper, which also
     * takes ResourceProvider and PriceFormatter.
     */
    @Provides
    fun provideAffordabilitySectionTitleProvider(
        resourceProvider: ResourceProvider,
        currencyUtil: PriceFormatter
    ): AffordabilityMessageProvider {
        return AffordabilityMessageProvider(resourceProvider, currencyUtil)
    }

    @Provides
    fun provideAffordabilityViewDataSectionMapper(
        resourceProvider: ResourceProvider,
        currencyUtil: PriceFormatter,
        affordabilitySectionTitleProvider: AffordabilityMessageProvider
    ): AffordabilitySectionMapper {
        return AffordabilitySectionMapper(resourceProvider, currencyUtil, affordabilitySectionTitleProvider)
    }

    /**
     * Returns ReAuthenticationViewModel, built from the same tracker and URL provider types that
     * DashboardViewModel takes.
     */
    @Provides
    fun provideReAuthenticationNavigator(
        obAnalytics: DashboardTracker,
        getReAuthenticationDeepLinkUseCase: BankAccountsUrlProvider
    ): ReAuthenticationViewModel {
        return ReAuthenticationViewModel(obAnalytics, getReAuthenticationDeepLinkUseCase)
    }
}
