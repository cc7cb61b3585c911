package com.zaltelor.mobile.document

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.csapi.UrlValueInfo
import com.zaltelor.mobile.core.csapi.isLocalApiHost
import com.zaltelor.mobile.core.csapi.localHost
import com.zaltelor.mobile.market2.MarketManager
import java.util.Locale
import javax.inject.Inject

class AuthUrlProvider @Inject constructor(
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    private val marketProvider: MarketManager
) : UrlProvider {

    /**
     * Recomputed on every read, so a changed environment or market takes effect on the next call.
     */
    override val hostInfo: UrlValueInfo
        get() {
            val apiEnvironment = apiEnvironmentProvider.apiEnvironment
            val market = marketProvider.getMarket()

            // Ephemeral hosts carry a path segment, so url becomes
            // "<name>.api.operations.ephemeral.devhost.example/native-auth-web/android". A local
            // server named by the environment setting is used as it is.
            val host = apiEnvironment.localHost ?: when (apiEnvironment) {
                ApiEnvironment.Ci -> "auth-ci.testhost.example"
                ApiEnvironment.Staging -> "auth-stg.testhost.example"
                ApiEnvironment.Production -> "auth.mainhost.example"
                is ApiEnvironment.Ephemeral -> apiEnvironment.name +
                    ".api.operations.ephemeral.devhost.example/native-auth-web"
            }
            return UrlValueInfo(host, apiEnvironment, market)
        }

    override val host: String
        get() = hostInfo.value

    override val url: String
        get() {
            // Locale.ENGLISH keeps formatting independent of the device locale. Only a local
            // server is reached over plain http.
            val host = host
            val scheme = if (isLocalApiHost(host)) "http" else "https"
            return String.format(Locale.ENGLISH, "%s://%s/android", scheme, host)
        }
}
