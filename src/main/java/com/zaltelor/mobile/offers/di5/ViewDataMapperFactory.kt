/*
 * Dagger factory that produces the PartnerDetailsLoader binding. It holds the module and five
 * providers. get resolves each provider in turn and passes the values to provide, which calls
 * OffersDetailsModule.providePartnerDetailsLoader and throws if the result is null. create is the
 * static constructor used to wire the factory.
 */
package com.zaltelor.mobile.offers.di5

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.offers.details.mapping.PartnerDetailsLoader
import com.zaltelor.mobile.offers.details.mapping.PartnerInfoMapper
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * These fields mirror the parameters of providePartnerDetailsLoader one for one and in the same
 * order.
 */
public class ViewDataMapperFactory(
    private val module: OffersDetailsModule,
    private val ctaViewDataMapperProvider: Provider<CtaViewDataMapper>,
    private val resultsHelpViewDataMapperProvider: Provider<VerticalWebContentMapper>,
    private val partnerInfoViewDataMapperProvider: Provider<PartnerInfoMapper>,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val colorParserProvider: Provider<ColorParser>
) : Factory<PartnerDetailsLoader> {
    /**
     * Providers are resolved again on every get, and the module method runs each time, so each
     * call yields a new DefaultOfferDetailsMapper.
     */
    override fun `get`(): PartnerDetailsLoader = Companion.provide(module,
        ctaViewDataMapperProvider.`get`(), resultsHelpViewDataMapperProvider.`get`(),
        partnerInfoViewDataMapperProvider.`get`(), resourceProviderProvider.`get`(),
        colorParserProvider.`get`())

    public companion object {
        // @JvmStatic exposes this to Java as a plain static method.
        @JvmStatic
        public fun create(
            module: OffersDetailsModule,
            ctaViewDataMapperProvider: Provider<CtaViewDataMapper>,
            resultsHelpViewDataMapperProvider: Provider<VerticalWebContentMapper>,
            partnerInfoViewDataMapperProvider: Provider<PartnerInfoMapper>,
            resourceProviderProvider: Provider<ResourceProvider>,
            colorParserProvider: Provider<ColorParser>
        ): ViewDataMapperFactory = ViewDataMapperFactory(module, ctaViewDataMapperProvider,
            resultsHelpViewDataMapperProvider, partnerInfoViewDataMapperProvider,
            resourceProviderProvider, colorParserProvider)

        // Static path that skips the providers; the checkNotNull message is what surfaces if the
        // module ever returns null.
        public fun provide(
            module: OffersDetailsModule,
            ctaViewDataMapper: CtaViewDataMapper,
            resultsHelpViewDataMapper: VerticalWebContentMapper,
            partnerInfoViewDataMapper: PartnerInfoMapper,
            resourceProvider: ResourceProvider,
            colorParser: ColorParser
        ): PartnerDetailsLoader = Preconditions.checkNotNull(module.providePartnerDetailsLoader(ctaViewDataMapper,
            resultsHelpViewDataMapper, partnerInfoViewDataMapper, resourceProvider, colorParser),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
