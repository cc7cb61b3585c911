/*
 * Dagger factory that builds a VerticalSelector through OffersModule.provideVerticalSelector. The
 * create method stores the module and a repository Provider. Each get() resolves that Provider and
 * hands the repository to the static helper, which null-checks the module's result.
 */
package com.zaltelor.mobile.offers.di3

import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.results.VerticalSelector
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class VerticalSelectorProvider(
    private val module: OffersModule,
    private val param0: Provider<OfferRepository>
) : Factory<VerticalSelector> {

    /**
     * Nothing is cached: every call resolves the Provider again and asks the module for a new
     * selector.
     */
    override fun get(): VerticalSelector {
        return provideVerticalSelector(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: OffersModule,
            param0: Provider<OfferRepository>
        ): VerticalSelectorProvider {
            return VerticalSelectorProvider(module, param0)
        }

        fun provideVerticalSelector(
            module: OffersModule,
            param0: OfferRepository
        ): VerticalSelector {
            return Preconditions.checkNotNull(
                module.provideVerticalSelector(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
