/*
 * Declares six web view reporting hooks: four carry the Throwable, one carries the displayed URL,
 * and one carries nothing.
 */
package com.zaltelor.mobile.webview.tracking

interface WebViewEventTracker {
    fun reportRefreshSessionFailure(error: Throwable)
    fun reportSetCookieFailure(error: Throwable)
    fun reportWebViewDisplayed(url: String)
    fun reportWebViewFailure(error: Throwable)
    fun reportBridgeEventFailure(error: Throwable)
    fun reportAuthenticationFailed()
}
