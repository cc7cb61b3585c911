/*
 * Builds a ResultsComponentBuilder for the dependency graph from eight collaborators, each reached
 * through its own Provider. The graph calls create once with the module and the providers. Each
 * later get() pulls a value from every provider, in declaration order, and passes them by position
 * to provideComponentsMapper, which forwards them to the module's createComponentsMapper. No
 * result is cached, and the module constructs a new builder on every call, so each get() yields a
 * fresh ResultsComponentBuilder.
 */
package com.zaltelor.mobile.module.factory

/**
 * Provider order here must match the parameter order of create, provideComponentsMapper and
 * createComponentsMapper. Match by type rather than by name when editing:
 * inAppReviewManagerProvider yields a ReminderStore, errorMapperProvider yields an
 * EmptyStateMapper, and crossSellManagerProvider yields a CrossSellTracker.
 */
class ComponentsMapperFactory(
    private val module: ResultsModule,
    private val categoryMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.CategoryMapper>,
    private val explanationMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.ExplanationMapper>,
    private val resultItemMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.ProductViewDataMapper>,
    private val errorMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.EmptyStateMapper>,
    private val crossSellViewDataMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.CrossSellMapper>,
    private val ineligibleOffersViewDataMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper>,
    private val inAppReviewManagerProvider: javax.inject.Provider<com.zaltelor.mobile.i.reminder.ReminderStore>,
    private val crossSellManagerProvider: javax.inject.Provider<com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker>,
) : dagger.internal.Factory<com.zaltelor.mobile.offers.results.mapper.ResultsComponentBuilder> {

    /**
     * Calls every provider's get() again on each invocation, so whether mappers are shared between
     * builders depends on how those providers were bound. An exception from any provider
     * propagates before the module is reached.
     */
    override fun get(): com.zaltelor.mobile.offers.results.mapper.ResultsComponentBuilder = provideComponentsMapper(
        module,
        categoryMapperProvider.get(),
        explanationMapperProvider.get(),
        resultItemMapperProvider.get(),
        errorMapperProvider.get(),
        crossSellViewDataMapperProvider.get(),
        ineligibleOffersViewDataMapperProvider.get(),
        inAppReviewManagerProvider.get(),
        crossSellManagerProvider.get(),
    )

    companion object {

        // Static entry point for obtaining the factory. It only stores the module and the
        // providers, so no dependency is resolved until get() is called.
        @JvmStatic
        fun create(
            module: ResultsModule,
            categoryMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.CategoryMapper>,
            explanationMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.ExplanationMapper>,
            resultItemMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.ProductViewDataMapper>,
            errorMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.EmptyStateMapper>,
            crossSellViewDataMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.CrossSellMapper>,
            ineligibleOffersViewDataMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper>,
            inAppReviewManagerProvider: javax.inject.Provider<com.zaltelor.mobile.i.reminder.ReminderStore>,
            crossSellManagerProvider: javax.inject.Provider<com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker>,
        ): ComponentsMapperFactory = ComponentsMapperFactory(
            module,
            categoryMapperProvider,
            explanationMapperProvider,
            resultItemMapperProvider,
            errorMapperProvider,
            crossSellViewDataMapperProvider,
            ineligibleOffersViewDataMapperProvider,
            inAppReviewManagerProvider,
            crossSellManagerProvider,
        )

        // Can be called without a Factory instance when the dependencies are already at hand. The
        // check throws NullPointerException with this message if the module returns null.
        fun provideComponentsMapper(
            module: ResultsModule,
            categoryMapper: com.zaltelor.mobile.offers.results.mapper.CategoryMapper,
            explanationMapper: com.zaltelor.mobile.offers.results.mapper.ExplanationMapper,
            resultItemMapper: com.zaltelor.mobile.offers.results.mapper.ProductViewDataMapper,
            errorMapper: com.zaltelor.mobile.offers.results.mapper.EmptyStateMapper,
            crossSellViewDataMapper: com.zaltelor.mobile.offers.results.mapper.CrossSellMapper,
            ineligibleOffersViewDataMapper: com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper,
            inAppReviewManager: com.zaltelor.mobile.i.reminder.ReminderStore,
            crossSellManager: com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker,
        ): com.zaltelor.mobile.offers.results.mapper.ResultsComponentBuilder = dagger.internal.Preconditions.checkNotNull(
            module.createComponentsMapper(
                categoryMapper,
                explanationMapper,
                resultItemMapper,
                errorMapper,
                crossSellViewDataMapper,
                ineligibleOffersViewDataMapper,
                inAppReviewManager,
                crossSellManager,
            ),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
