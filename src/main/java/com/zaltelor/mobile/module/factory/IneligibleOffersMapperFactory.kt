/*
 * Supplies an IneligibleOffersMapper built from an OfferAnalytics and a CtaViewDataMapper, each
 * obtained through a Provider. create only stores the module and the providers. Each get()
 * resolves both providers and hands them to provideIneligibleOffersViewDataMapper, which passes
 * them in the same order to the module's createIneligibleOffersViewDataMapper and null-checks the
 * result. The module constructs a new mapper on every call.
 */
package com.zaltelor.mobile.module.factory

class IneligibleOffersMapperFactory(
    private val module: ResultsModule,
    private val ineligibleOffersAnalyticsProvider: javax.inject.Provider<com.zaltelor.mobile.offers.analytics.OfferAnalytics>,
    private val ctaViewDataMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper>,
) :
    dagger.internal.Factory<com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper> {

    /**
     * Both providers are asked again on every call, so whether the analytics object and the CTA
     * mapper are shared follows their own bindings.
     */
    override fun get(): com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper = provideIneligibleOffersViewDataMapper(
        module,
        ineligibleOffersAnalyticsProvider.get(),
        ctaViewDataMapperProvider.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            module: ResultsModule,
            ineligibleOffersAnalyticsProvider: javax.inject.Provider<com.zaltelor.mobile.offers.analytics.OfferAnalytics>,
            ctaViewDataMapperProvider: javax.inject.Provider<com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper>,
        ): IneligibleOffersMapperFactory = IneligibleOffersMapperFactory(
            module,
            ineligibleOffersAnalyticsProvider,
            ctaViewDataMapperProvider,
        )

        // Throws NullPointerException with this message if the module returns null.
        fun provideIneligibleOffersViewDataMapper(
            module: ResultsModule,
            ineligibleOffersAnalytics: com.zaltelor.mobile.offers.analytics.OfferAnalytics,
            ctaViewDataMapper: com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper,
        ): com.zaltelor.mobile.offers.results.mapper.IneligibleOffersMapper = dagger.internal.Preconditions.checkNotNull(
            module.createIneligibleOffersViewDataMapper(ineligibleOffersAnalytics, ctaViewDataMapper),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
