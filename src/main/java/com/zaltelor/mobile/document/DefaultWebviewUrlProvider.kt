package com.zaltelor.mobile.document

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlValueInfo
import com.zaltelor.mobile.core.csapi.isLocalApiHost
import com.zaltelor.mobile.core.csapi.localHost
import com.zaltelor.mobile.market2.MarketManager
import java.util.Locale

class DefaultWebviewUrlProvider(
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    private val marketProvider: MarketManager,
) : WebviewUrlProvider {

    override val hostInfo: UrlValueInfo
        get() {
            val apiEnvironment = apiEnvironmentProvider.apiEnvironment
            val market = marketProvider.getMarket()

            // A local server named by the environment setting is used as it is.
            val host = apiEnvironment.localHost ?: when (apiEnvironment) {
                ApiEnvironment.Ci -> "webviews-ci.testhost.example"
                ApiEnvironment.Staging -> "webviews-stg.testhost.example"
                ApiEnvironment.Production -> "webviews.mainhost.example"
                is ApiEnvironment.Ephemeral -> apiEnvironment.name +
                    ".api.operations.ephemeral.devhost.example/webviews"
            }
            return UrlValueInfo(host, apiEnvironment, market)
        }

    override val host: String
        get() = hostInfo.value

    override val url: String
        get() {
            // Trailing slash is part of the base url.
            return String.format(Locale.ENGLISH, "%s://%s/", scheme(host), host)
        }

    /**
     * Same host as url, with the timeline path.
     */
    override val timelineUrl: String
        get() = host.let { String.format(Locale.ENGLISH, "%s://%s/timeline", scheme(it), it) }

    override val cookieDomain: String
        get() {
            // Drops the first label and adds a leading dot: "webviews.mainhost.example" becomes
            // ".mainhost.example". A host with no dot stays whole, only prefixed with ".". A
            // local server's cookies are set on its address, without the port.
            val host = host
            if (isLocalApiHost(host)) return host.substringBefore('/').substringBefore(':')
            return String.format(".%s", host.substringBefore('/').substringAfter("."))
        }

    /**
     * Only a local server is reached over plain http.
     */
    private fun scheme(host: String) = if (isLocalApiHost(host)) "http" else "https"
}
