/*
 * Exposes a readiness check; the nested listener type extends it with onRefresh, so implementers
 * provide both.
 */
package com.zaltelor.mobile.webview.callbacks

interface WebViewStatus {

    fun isReady(): Boolean

    interface WebViewStatusListener : WebViewStatus {
        fun onRefresh()
    }
}
