/*
 * Tells Dagger how the offers results objects are built. Each @Provides method constructs a new
 * instance from its parameters, which Dagger fills from other bindings by type. The chain runs
 * from the leaf mappers into ResultsComponentBuilder, then into OffersResultsMapper, and finally
 * into the ResultsViewModel that createResultsListPresenter returns. No method has a scope
 * annotation and none keeps state, so each request for a binding runs its method again.
 */
package com.zaltelor.mobile.module.factory

import dagger.Module
import dagger.Provides

@Module
class ResultsModule {
    @Provides
    fun createCategoryMapper() = com.zaltelor.mobile.offers.results.mapper.CategoryMapper()

    /**
     * Return types in this module are inferred from the constructor calls, so each method's
     * binding key is the class it constructs. ReminderStore and CrossSellTracker must be bound by
     * the component, since no method here provides them.
     */
    @Provides
    fun createComponentsMapper(
        categoryMapper: com.zaltelor.mobile.offers.results.mapper.CategoryMapper,
        explanationMapper: com.zaltelor.mobile.offers.results.mapper.ExplanationMapper,
        resultItemMapper: com.zaltelor.mobile.offers.results.mapper.ProductViewDataMapper,
        errorMapper: com.zaltelor.mobile.offers.results.mapper.EmptyStateMapper,
        crossSellViewDataMapper: com.zaltelor.mobile.offers.results.mapper.CrossSellMapper,
        ineligibleOffersViewDataMapper: com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper,
        inAppReviewManager: com.zaltelor.mobile.i.reminder.ReminderStore,
        crossSellManager: com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker,
    ) = com.zaltelor.mobile.offers.results.mapper.ResultsComponentBuilder(
        categoryMapper,
        explanationMapper,
        resultItemMapper,
        errorMapper,
        crossSellViewDataMapper,
        ineligibleOffersViewDataMapper,
        inAppReviewManager,
        crossSellManager,
    )

    @Provides
    fun createCrossSellViewDataMapper() = com.zaltelor.mobile.offers.results.mapper.CrossSellMapper()

    @Provides
    fun createExplanationMapper() = com.zaltelor.mobile.offers.results.mapper.ExplanationMapper()

    /**
     * OfferAnalytics and CtaViewDataMapper likewise need bindings from the component, since no
     * method here provides them.
     */
    @Provides
    fun createIneligibleOffersViewDataMapper(
        ineligibleOffersAnalytics: com.zaltelor.mobile.offers.analytics.OfferAnalytics,
        ctaViewDataMapper: com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper,
    ) = com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper(
        ineligibleOffersAnalytics,
        ctaViewDataMapper,
    )

    /**
     * Bound under SectionHeaderMapper, the type it constructs, and consumed as the refineMapper
     * argument of createResultsMapper.
     */
    @Provides
    fun createRefineMapper() = com.zaltelor.mobile.offers.results.mapper.SectionHeaderMapper()

    /**
     * Needs a ResourceProvider binding. The same type is also passed to
     * createResultsListPresenter.
     */
    @Provides
    fun createResultItemMapper(resourceProvider: com.zaltelor.mobile.core.provider.ResourceProvider) = com.zaltelor.mobile.offers.results.mapper.ProductViewDataMapper(resourceProvider)

    /**
     * Provides the OffersAnalytics that createResultsListPresenter receives as
     * resultsListAnalytics.
     */
    @Provides
    fun createResultsListAnalytics(
        segmentWrapper: com.zaltelor.mobile.analytics.tracking.SegmentWrapper,
        devAnalytics: com.zaltelor.mobile.analytics.CrashReporter,
        offersExperimentService: com.zaltelor.mobile.offers.results.flags.ExperimentFlags,
    ) = com.zaltelor.mobile.feature.offers.common.analytics.OffersAnalytics(segmentWrapper, devAnalytics, offersExperimentService)

    /**
     * Builds the EmptyStateMapper that createComponentsMapper takes as errorMapper. It makes its
     * own CrossSellMapper request, and because createCrossSellViewDataMapper is unscoped, that
     * mapper is a separate instance from the one passed directly to createComponentsMapper.
     */
    @Provides
    fun createErrorMapper(
        crossSellViewDataMapper: com.zaltelor.mobile.offers.results.mapper.CrossSellMapper,
        crossSellManager: com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker,
    ) = com.zaltelor.mobile.offers.results.mapper.EmptyStateMapper(crossSellViewDataMapper, crossSellManager)

    /**
     * Takes the ResultsComponentBuilder from createComponentsMapper and the FilterOptionMapper
     * from createToggleMapper. FilterViewMapper, VerticalWebContentMapper and ExperimentFlags must
     * be bound by the component.
     */
    @Provides
    fun createResultsMapper(
        refineMapper: com.zaltelor.mobile.offers.results.mapper.SectionHeaderMapper,
        toggleMapper: com.zaltelor.mobile.offers.results.mapper.FilterOptionMapper,
        componentsMapper: com.zaltelor.mobile.offers.results.mapper.ResultsComponentBuilder,
        filterViewDataMapper: com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper,
        resultsHelpViewDataMapper: com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper,
        offersExperimentService: com.zaltelor.mobile.offers.results.flags.ExperimentFlags,
    ) = com.zaltelor.mobile.offers.results.mapper.OffersResultsMapper(
        refineMapper,
        toggleMapper,
        componentsMapper,
        filterViewDataMapper,
        resultsHelpViewDataMapper,
        offersExperimentService,
    )

    @Provides
    fun createToggleMapper() = com.zaltelor.mobile.offers.results.mapper.FilterOptionMapper()

    /**
     * Dagger matches parameters by type and qualifier, so sortUseCase and filterUseCase, both
     * unqualified ResultsSource parameters, are filled from the same binding. The arguments reach
     * ResultsViewModel by position, so their order must match its constructor.
     */
    @Provides
    fun createResultsListPresenter(
        useCase: com.zaltelor.mobile.offers.results.repository.ResultsRepository,
        sortUseCase: com.zaltelor.mobile.offers.results.ResultsSource,
        filterUseCase: com.zaltelor.mobile.offers.results.ResultsSource,
        mapper: com.zaltelor.mobile.offers.results.mapper.OffersResultsMapper,
        scheduler: com.zaltelor.mobile.core.provider.SchedulerProvider,
        resultsListAnalytics: com.zaltelor.mobile.feature.offers.common.analytics.OffersAnalytics,
        ineligibleOffersAnalytics: com.zaltelor.mobile.offers.analytics.OfferAnalytics,
        devAnalytics: com.zaltelor.mobile.analytics.CrashReporter,
        clearUseCase: com.zaltelor.mobile.offers.results.repository.OffersVerticalAction,
        inAppReviewHandler: com.zaltelor.mobile.i.reminder.ReminderListener,
        crossSellManager: com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker,
        experimentService: com.zaltelor.mobile.offers.results.flags.ExperimentFlags,
        resourceProvider: com.zaltelor.mobile.core.provider.ResourceProvider,
    ) = com.zaltelor.mobile.filter.switchmap.ResultsViewModel(
        useCase,
        sortUseCase,
        filterUseCase,
        mapper,
        scheduler,
        resultsListAnalytics,
        ineligibleOffersAnalytics,
        devAnalytics,
        clearUseCase,
        inAppReviewHandler,
        crossSellManager,
        experimentService,
        resourceProvider,
    )
}
