/*
 * Dagger factory for PriceFormatter. Each get() call asks the held Provider for a
 * RegionInfoProvider and builds a new PriceFormatter from it. create only wraps a Provider, and
 * newInstance builds directly from a resolved RegionInfoProvider.
 */
package com.zaltelor.mobile.core.utils

import dagger.internal.Factory
import javax.inject.Provider

class CurrencyFormatterProvider(
        private val provider: Provider<RegionInfoProvider>
) : Factory<PriceFormatter> {

    override fun get(): PriceFormatter {
        return newInstance(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<RegionInfoProvider>): CurrencyFormatterProvider {
            return CurrencyFormatterProvider(provider)
        }

        fun newInstance(regionInfoProvider: RegionInfoProvider): PriceFormatter {
            return PriceFormatter(regionInfoProvider)
        }
    }

}
