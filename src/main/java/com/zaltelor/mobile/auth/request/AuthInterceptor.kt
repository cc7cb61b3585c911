/*
 * Sends each request with headers added by the guard, then asks the guard whether a retry is
 * needed. When the guard returns a request, it is sent once and its response replaces the first
 * one.
 */
package com.zaltelor.mobile.auth.request

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp-facing adapter that delegates request preparation and retry handling
 * to a generic authentication request guard.
 */
class AuthInterceptor(
    private val authRequestGuard: AuthRequestGuard
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val preparedRequest = authRequestGuard.prepareRequest(originalRequest)
        var response = chain.proceed(preparedRequest)

        // The retry is built from the unmodified original request, not from the prepared copy.
        val retryRequest = authRequestGuard.authenticateRetry(originalRequest, response)

        // A null retry request means the first response is returned as is.
        if (retryRequest != null) {
            chain.proceed(retryRequest)?.let { retryResponse ->
                response = retryResponse
            }
        }

        return response
    }
}
