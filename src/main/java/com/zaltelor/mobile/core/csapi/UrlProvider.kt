/*
 * Implementers supply host and hostInfo, and url is derived from them. It uses plain http when
 * FeatureFlags.readEnabledFlag() or isLocalApiHost(host) is true, otherwise https.
 */
package com.zaltelor.mobile.core.csapi

import com.zaltelor.mobile.core.utils.FeatureFlags
import java.util.Locale

private const val MOBILE_API_FULL_URL_FORMAT = "https://%s/"

private const val MOBILE_API_FULL_URL_FORMAT_NO_SSL = "http://%s/"

interface UrlProvider {
    val host: String
    val hostInfo: UrlValueInfo
    val url: String
        get() = String.format(
            Locale.ENGLISH,
            if (FeatureFlags.readEnabledFlag() || isLocalApiHost(host))
                MOBILE_API_FULL_URL_FORMAT_NO_SSL else MOBILE_API_FULL_URL_FORMAT,
            host,
        )
}
