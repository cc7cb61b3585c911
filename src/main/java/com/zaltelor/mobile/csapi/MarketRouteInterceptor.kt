/*
 * An OkHttp interceptor that reads hostInfo on every request and sets a single market header from
 * it.
 */
package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.core.csapi.UrlProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Routes each request to the user's market: adds the market header, read from the URL provider
 * when the request is made, so a market change applies to the next request. Requests go out
 * unchanged while the provider has no market.
 */
class MarketRouteInterceptor(
    private val urlProvider: UrlProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val market = urlProvider.hostInfo.market ?: return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header(MARKET_HEADER, market.marketName)
                .build()
        )
    }

    companion object {
        const val MARKET_HEADER = "X-Market"
    }
}
