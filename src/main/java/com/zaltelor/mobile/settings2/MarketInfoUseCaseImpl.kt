/*
 * Reads the account section configuration from the market configuration provider and copies three
 * of its flags into a PrivacySectionConfig, emitted once per subscription.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.market4.ConfigurationProvider
import io.reactivex.Single

class MarketInfoUseCaseImpl (private val marketConfigurationProvider: ConfigurationProvider) :
    MarketInfoUseCase {
    override fun execute(): Single<PrivacySectionConfig> {
        // fromCallable defers the provider read until subscription, so each subscriber gets the
        // configuration as it is at that moment, and an exception from the read arrives as an
        // error signal.
        return Single.fromCallable {
            val sectionConfiguration = marketConfigurationProvider.features
                .accountSectionConfiguration
            // Arguments are positional, so their order must match the PrivacySectionConfig
            // constructor: quotations search, GDPR data send, enhanced offers.
            PrivacySectionConfig(
                sectionConfiguration.showQuotationsSearch,
                sectionConfiguration.showGdprDataSend,
                sectionConfiguration.showEnhancedOffers
            )
        }
    }
}
