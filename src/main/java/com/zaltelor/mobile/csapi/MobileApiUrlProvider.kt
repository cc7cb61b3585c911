package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.market2.MarketManager
import javax.inject.Inject

/**
 * Host of the mobile API for the current environment and market; the market itself travels as a
 * header (see MarketRouteInterceptor).
 */
class MobileApiUrlProvider @Inject constructor(
    apiEnvironmentProvider: ApiEnvironmentProvider,
    marketProvider: MarketManager,
) : MarketHostUrlProvider(apiEnvironmentProvider, marketProvider) {

    override fun hostFor(apiEnvironment: ApiEnvironment) = when (apiEnvironment) {
        ApiEnvironment.Ci -> "app-ci.testhost.example"
        ApiEnvironment.Staging -> "app-stg.testhost.example"
        ApiEnvironment.Production -> "app.mainhost.example"
        is ApiEnvironment.Ephemeral -> apiEnvironment.name +
            ".api.operations.ephemeral.devhost.example"
    }
}
