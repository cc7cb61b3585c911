/*
 * Declares the bindings that build SafetyBufferDetailsViewModel from smaller parts.
 * ArticleViewDataMapper feeds FurtherReadingSectionMapper, which joins the dashboard repository in
 * FurtherReadingUseCase. That use case and the other mappers form SafetyBufferViewDataMapper,
 * which the repository turns into SafetyBufferDetailsUseCase for the view model. No method carries
 * a scope annotation, so every request builds new instances.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.insights.mapper.ArticleViewDataMapper
import com.zaltelor.mobile.insights.mapper.FurtherReadingSectionMapper
import com.zaltelor.mobile.insights.mapper.FurtherReadingUseCase
import com.zaltelor.mobile.insights.mapper.InsightViewDataMapper
import com.zaltelor.mobile.insights.mapper.SafetyBufferBracketsMapper
import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsUseCase
import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsViewModel
import com.zaltelor.mobile.insights.mapper.SafetyBufferHelper
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.insights.mapper.SafetyBufferViewDataMapper
import com.zaltelor.mobile.insights.mapper.SetUnusedCreditToggleUseCase
import com.zaltelor.mobile.insights.mapper.WaysToImproveBuilder
import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import dagger.Module
import dagger.Provides

@Module class InsightsModule {

    /**
     * The return type is inferred as SafetyBufferViewDataMapper, which is the exact key
     * provideGetSafetyBufferDetailsUseCase requests. Declaring a supertype here would break that
     * lookup. Arguments are positional, so their order must follow the constructor's.
     */
    @Provides
    fun provideSafetyBufferDetailsViewDataMapper(
        safetyBufferBracketsMapper: SafetyBufferBracketsMapper,
        currencyUtil: PriceFormatter,
        bufferDetailsInsightsViewDataMapper: InsightViewDataMapper,
        safetyBufferHelper: SafetyBufferHelper,
        getUnusedCreditToggleUseCase: SafetyBufferPreferences,
        waysToImproveViewDataMapper: WaysToImproveBuilder,
        getFurtherReadingArticlesUseCase: FurtherReadingUseCase,
        featureFlagService: FeatureChecker,
    ) =
        SafetyBufferViewDataMapper(
            safetyBufferBracketsMapper,
            currencyUtil,
            bufferDetailsInsightsViewDataMapper,
            safetyBufferHelper,
            getUnusedCreditToggleUseCase,
            waysToImproveViewDataMapper,
            getFurtherReadingArticlesUseCase,
            featureFlagService,
        )

    /**
     * Takes the same SafetyBufferPreferences binding as the view data mapper and the view model,
     * though without scoping each consumer gets its own instance.
     */
    @Provides
    fun provideWaysToImproveViewDataMapper(
        resourceProvider: ResourceProvider,
        getUnusedCreditToggleUseCase: SafetyBufferPreferences,
        currencyUtil: PriceFormatter,
    ): WaysToImproveBuilder =
        WaysToImproveBuilder(
            resourceProvider = resourceProvider,
            getUnusedCreditToggleUseCase = getUnusedCreditToggleUseCase,
            currencyUtil = currencyUtil,
        )

    /**
     * Needs no dependencies, so the graph can build it first.
     */
    @Provides
    fun providesSafetyBufferBracketsMapper() = SafetyBufferBracketsMapper()

    @Provides
    fun provideSafetyBufferHelper(
        resourceProvider: ResourceProvider,
    ): SafetyBufferHelper =
        SafetyBufferHelper(
            resourceProvider = resourceProvider,
        )

    /**
     * The inferred InsightViewDataMapper type is what the bufferDetailsInsightsViewDataMapper
     * parameter above resolves to.
     */
    @Provides
    fun provideBufferDetailsInsightsViewDataMapper(
        currencyUtil: PriceFormatter,
        resourceProvider: ResourceProvider,
    ) = InsightViewDataMapper(currencyUtil, resourceProvider)

    /**
     * Combines the dashboard repository with the view data mapper built above. The result is the
     * use case that provideSafetyBufferDashboardUseCase consumes.
     */
    @Provides
    fun provideGetSafetyBufferDetailsUseCase(
        openBankingInsightsDashboardRepository: OpenBankingDashboardRepository,
        safetyBufferDetailsViewDataMapper: SafetyBufferViewDataMapper,
    ) = SafetyBufferDetailsUseCase(
        openBankingInsightsDashboardRepository,
        safetyBufferDetailsViewDataMapper,
    )

    /**
     * Returns SafetyBufferDetailsViewModel, the top of this module's graph. Reading and writing
     * the unused credit toggle arrive as two bindings, both built from the PreferencesHolder's
     * userPreferences.
     */
    @Provides
    fun provideSafetyBufferDashboardUseCase(
        getSafetyBufferDetailsUseCase: SafetyBufferDetailsUseCase,
        setUnusedCreditToggleUseCase: SetUnusedCreditToggleUseCase,
        getUnusedCreditToggleUseCase: SafetyBufferPreferences,
        devAnalytics: CrashReporter,
        openBankingInsightsDashboardAnalytics: DashboardTracker,
    ) = SafetyBufferDetailsViewModel(
        getSafetyBufferDetailsUseCase,
        setUnusedCreditToggleUseCase,
        getUnusedCreditToggleUseCase,
        devAnalytics,
        openBankingInsightsDashboardAnalytics,
    )

    /**
     * Root of the further reading chain, needing only a ResourceProvider.
     * ArticleViewDataMapperFactory calls this method directly.
     */
    @Provides
    fun provideArticleViewDataMapper(
        resourceProvider: ResourceProvider,
    ) = ArticleViewDataMapper(
        resourceProvider,
    )

    /**
     * Only the holder's userPreferences property is passed on, not the holder itself.
     */
    @Provides
    fun provideGetUnusedCreditToggleUseCase(
        csUserPreferences: PreferencesHolder,
    ): SafetyBufferPreferences =
        SafetyBufferPreferences(
            preferences = csUserPreferences.userPreferences,
        )

    @Provides
    fun provideFurtherReadingViewDataMapper(
        articleViewDataMapper: ArticleViewDataMapper,
    ) = FurtherReadingSectionMapper(articleViewDataMapper)

    /**
     * Wraps the same userPreferences property as provideGetUnusedCreditToggleUseCase. A value
     * written here can be read back there when the holder returns a common store.
     */
    @Provides
    fun provideSetUnusedCreditToggleUseCase(
        csUserPreferences: PreferencesHolder,
    ): SetUnusedCreditToggleUseCase =
        SetUnusedCreditToggleUseCase(
            preferences = csUserPreferences.userPreferences,
        )

    /**
     * The explicit return type keeps this binding keyed on FurtherReadingUseCase, the type that
     * provideSafetyBufferDetailsViewDataMapper requests.
     */
    @Provides
    fun provideGetFurtherReadingArticlesUseCase(
        openBankingInsightsDashboardRepository: OpenBankingDashboardRepository,
        furtherReadingViewDataMapper: FurtherReadingSectionMapper,
    ): FurtherReadingUseCase =
        FurtherReadingUseCase(
            openBankingInsightsDashboardRepository = openBankingInsightsDashboardRepository,
            furtherReadingViewDataMapper = furtherReadingViewDataMapper,
        )
}
