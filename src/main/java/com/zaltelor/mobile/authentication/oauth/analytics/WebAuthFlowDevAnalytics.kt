/*
 * Web login events for opening the login, the login itself and handling its deep link. Each
 * failure call takes a nullable error.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

interface WebAuthFlowDevAnalytics {

    fun trackOpenWebAuthLoginSuccess()

    fun trackWebAuthLoginFailure(error: Throwable?)

    fun trackOpenWebAuthLoginFailure(error: Throwable?)

    fun trackHandleWebAuthDeepLinkFailure(error: Throwable?)

    fun trackWebAuthLoginStart()

    fun trackWebAuthLoginSuccess()

    fun trackOpenWebAuthLoginStart()
}
