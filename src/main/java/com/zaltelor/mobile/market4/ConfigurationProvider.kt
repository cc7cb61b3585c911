/*
 * Adapts the market configuration resolver into a RegionInfoProvider and exposes selected settings
 * from the FeatureFlags it returns.
 */
package com.zaltelor.mobile.market4

import com.zaltelor.mobile.core.utils.RegionInfoProvider
import com.zaltelor.mobile.market.config.MarketConfigResolver
import java.util.Locale

class ConfigurationProvider(
    private val marketConfigurationFactory: MarketConfigResolver
) : RegionInfoProvider {
    // Resolved again on every access so the current market's flags are used.
    private val featureFlags: FeatureFlags
        get() = marketConfigurationFactory.resolveConfig()

    override fun getInputCurrencyIso(): String = featureFlags.inputCurrencyIso

    override fun getDisplayLocale(): Locale = featureFlags.inputLocale

    val helpPortalUrl: String
        get() = featureFlags.helpPortalUrl

    /**
     * Reading several fields from one features value gives a single consistent snapshot. Calling
     * the separate getters instead may give values from different resolved configurations.
     */
    val features: FeatureFlags
        get() = featureFlags

    val termsAndConditionsConfiguration: TermsAndConditionsConfiguration
        get() = featureFlags.termsAndConditionsConfiguration

    val openBankingEnabled: Boolean
        get() = featureFlags.openBankingEnabled

    val resolveEnabled: Boolean
        get() = featureFlags.resolveEnabled
}
