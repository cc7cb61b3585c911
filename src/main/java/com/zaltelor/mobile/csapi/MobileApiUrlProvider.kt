package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.csapi.UrlValueInfo
import com.zaltelor.mobile.core.csapi.localHost
import com.zaltelor.mobile.market2.MarketManager
import javax.inject.Inject

/**
 * Host of the mobile API for the current environment and market. Recomputed on every read, so a
 * changed environment or market applies to the next request; the market itself travels as a
 * header (see MarketRouteInterceptor).
 */
class MobileApiUrlProvider @Inject constructor(
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    private val marketProvider: MarketManager,
) : UrlProvider {

    override val hostInfo: UrlValueInfo
        get() {
            val apiEnvironment = apiEnvironmentProvider.apiEnvironment
            val host = apiEnvironment.localHost ?: when (apiEnvironment) {
                ApiEnvironment.Ci -> "app-ci.testhost.example"
                ApiEnvironment.Staging -> "app-stg.testhost.example"
                ApiEnvironment.Production -> "app.mainhost.example"
                is ApiEnvironment.Ephemeral -> apiEnvironment.name +
                    ".api.operations.ephemeral.devhost.example"
            }
            return UrlValueInfo(host, apiEnvironment, marketProvider.getMarket())
        }

    override val host: String
        get() = hostInfo.value
}
