package com.zaltelor.mobile.core.market.domain.data

/**
 * The ISO code for Britain is "UK" while the market name is "GB", so lookups by ISO code and by
 * market name must not be swapped.
 */
const val UK_ISO_CODE = "UK"
const val ZA_ISO_CODE = "ZA"
const val AU_ISO_CODE = "AU"

const val UK_MARKET_NAME = "GB"
const val ZA_MARKET_NAME = "ZA"
const val AU_MARKET_NAME = "AU"

const val UK_CS_SITE = "UK"
const val ZA_CS_SITE = "ZA"
const val AU_CS_SITE = "AU"

/**
 * Wraps a single Market; the enum holds the codes that other code matches against.
 */
data class MarketInfo(val market: Market) {

    enum class Market(val isoCode: String, val marketName: String, val csSite: String) {
        GB(UK_ISO_CODE, UK_MARKET_NAME, UK_CS_SITE),
        ZA(ZA_ISO_CODE, ZA_MARKET_NAME, ZA_CS_SITE),
        AU(AU_ISO_CODE, AU_MARKET_NAME, AU_CS_SITE);

        companion object {
            /**
             * Get the Market from the iso code of a country, ignoring case. For example, if the iso
             * code of a country is "UK", then `Market.GB` will be returned.
             * @param isoCode The ISO code of the country.
             */
            fun getByCountryIso(isoCode: String): Market? {
                // Matching ignores case, so "uk" finds GB; an unknown code returns null instead of
                // throwing.
                return values().firstOrNull { it.isoCode.equals(isoCode, true) }
            }

            /**
             * Get the Market from the market name, ignoring case.
             * @param marketName The name of a market.
             */
            fun getByMarketName(marketName: String): Market? {
                // Matches the market name ignoring case, so "gb" finds GB but "UK" finds nothing.
                return values().firstOrNull { it.marketName.equals(marketName, true) }
            }
        }
    }
}
