/*
 * Resolves the global API host from the current API environment, with no market attached. A local
 * host set for the environment takes precedence. Otherwise each named environment maps to a fixed
 * host.
 */
package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.csapi.UrlValueInfo
import com.zaltelor.mobile.core.csapi.localHost

/**
 * Host of the market-independent (global) API for the current environment, recomputed on every
 * read.
 */
class GlobalApiUrlProvider(
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
) : UrlProvider {

    override val hostInfo: UrlValueInfo
        get() {
            val apiEnvironment = apiEnvironmentProvider.apiEnvironment
            // An ephemeral environment's name becomes the first host label and the value ends in
            // /global, so it holds a path as well as a host.
            val host = apiEnvironment.localHost ?: when (apiEnvironment) {
                ApiEnvironment.Ci -> "global-ci.testhost.example"
                ApiEnvironment.Staging -> "global-stg.testhost.example"
                ApiEnvironment.Production -> "global.mainhost.example"
                is ApiEnvironment.Ephemeral -> apiEnvironment.name +
                    ".api.operations.ephemeral.devhost.example/global"
            }
            return UrlValueInfo(host, apiEnvironment)
        }

    override val host: String
        get() = hostInfo.value
}
