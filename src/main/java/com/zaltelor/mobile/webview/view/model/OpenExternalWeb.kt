/*
 * Action carrying an external URL and a custom-tab flag.
 */
package com.zaltelor.mobile.webview.view.model

data class OpenExternalWeb(val url: String, val useCustomTab: Boolean) : WebViewAction()
