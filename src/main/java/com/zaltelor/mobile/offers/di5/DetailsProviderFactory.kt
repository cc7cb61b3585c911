/*
 * Implements Dagger's Factory to supply a DetailsPresenter. It holds one Provider per dependency.
 * On each call, get() resolves all six providers and hands the values, in order, to the module's
 * provideDetailsPresenter through provideDetails. create builds the factory from the module and
 * the providers, and provideDetails rejects a null result.
 */
package com.zaltelor.mobile.offers.di5

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.details.OfferAction
import com.zaltelor.mobile.offers.details.OfferDetailsSource
import com.zaltelor.mobile.offers.details.analytics.OffersDetailsAnalytics
import com.zaltelor.mobile.offers.details.mapping.PartnerDetailsLoader
import com.zaltelor.mobile.offeraction.switchmap.DetailsPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DetailsProviderFactory(
    private val module: OffersDetailsModule,
    private val param0: Provider<PartnerDetailsLoader>,
    private val param1: Provider<OfferDetailsSource>,
    private val param2: Provider<SchedulerProvider>,
    private val param3: Provider<OffersDetailsAnalytics>,
    private val param4: Provider<OfferAnalytics>,
    private val param5: Provider<OfferAction>
) : Factory<DetailsPresenter> {

    /**
     * The provider order must match the parameter order of provideDetailsPresenter, because the
     * values are passed by position.
     */
    override fun get(): DetailsPresenter {
        return provideDetails(module, param0.get(), param1.get(), param2.get(), param3.get(), param4.get(), param5.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            module: OffersDetailsModule,
            param0: Provider<PartnerDetailsLoader>,
            param1: Provider<OfferDetailsSource>,
            param2: Provider<SchedulerProvider>,
            param3: Provider<OffersDetailsAnalytics>,
            param4: Provider<OfferAnalytics>,
            param5: Provider<OfferAction>
        ): DetailsProviderFactory {
            return DetailsProviderFactory(module, param0, param1, param2, param3, param4, param5)
        }

        fun provideDetails(
            module: OffersDetailsModule,
            param0: PartnerDetailsLoader,
            param1: OfferDetailsSource,
            param2: SchedulerProvider,
            param3: OffersDetailsAnalytics,
            param4: OfferAnalytics,
            param5: OfferAction
        ): DetailsPresenter {
            // If the module returns null, checkNotNull throws a NullPointerException carrying this
            // message rather than returning null.
            return Preconditions.checkNotNull(
                module.provideDetailsPresenter(param0, param1, param2, param3, param4, param5),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
