/*
 * Base class for per-product API hosts: subclasses map each environment to a host, and this class
 * attaches the current market to the result. hostInfo reads both providers afresh on every access,
 * and host is just its value.
 */
package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.csapi.UrlValueInfo
import com.zaltelor.mobile.core.csapi.localHost
import com.zaltelor.mobile.market2.MarketManager

/**
 * A host for each API environment, or the server on this machine that the setting names, with the
 * current market; recomputed on every read, so a changed environment or market applies to the next
 * request.
 */
abstract class MarketHostUrlProvider(
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    private val marketProvider: MarketManager,
) : UrlProvider {

    protected abstract fun hostFor(apiEnvironment: ApiEnvironment): String

    override val hostInfo: UrlValueInfo
        get() {
            val apiEnvironment = apiEnvironmentProvider.apiEnvironment
            // A local host set for the environment replaces hostFor's answer, so subclasses are
            // not asked in that case.
            val host = apiEnvironment.localHost ?: hostFor(apiEnvironment)
            return UrlValueInfo(host, apiEnvironment, marketProvider.getMarket())
        }

    override val host: String
        get() = hostInfo.value
}
