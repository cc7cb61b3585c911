package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.market2.MarketManager

/**
 * Host serving media (images and other static assets) for the current environment and market.
 */
class MediaUrlProvider(
    apiEnvironmentProvider: ApiEnvironmentProvider,
    marketProvider: MarketManager,
) : MarketHostUrlProvider(apiEnvironmentProvider, marketProvider) {

    override fun hostFor(apiEnvironment: ApiEnvironment) = when (apiEnvironment) {
        ApiEnvironment.Ci -> "media-ci.testhost.example"
        ApiEnvironment.Staging -> "media-stg.testhost.example"
        ApiEnvironment.Production -> "media.mainhost.example"
        is ApiEnvironment.Ephemeral -> apiEnvironment.name +
            ".api.operations.ephemeral.devhost.example/media"
    }
}
