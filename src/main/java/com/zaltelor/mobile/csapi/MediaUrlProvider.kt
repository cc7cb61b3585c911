package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.csapi.UrlValueInfo
import com.zaltelor.mobile.core.csapi.localHost
import com.zaltelor.mobile.market2.MarketManager

/**
 * Host serving media (images and other static assets) for the current environment and market,
 * recomputed on every read.
 */
class MediaUrlProvider(
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    private val marketProvider: MarketManager,
) : UrlProvider {

    override val hostInfo: UrlValueInfo
        get() {
            val apiEnvironment = apiEnvironmentProvider.apiEnvironment
            val host = apiEnvironment.localHost ?: when (apiEnvironment) {
                ApiEnvironment.Ci -> "media-ci.testhost.example"
                ApiEnvironment.Staging -> "media-stg.testhost.example"
                ApiEnvironment.Production -> "media.mainhost.example"
                is ApiEnvironment.Ephemeral -> apiEnvironment.name +
                    ".api.operations.ephemeral.devhost.example/media"
            }
            return UrlValueInfo(host, apiEnvironment, marketProvider.getMarket())
        }

    override val host: String
        get() = hostInfo.value
}
