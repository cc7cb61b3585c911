/*
 * Action carrying a deep link and a closeItself flag.
 */
package com.zaltelor.mobile.webview.view.model

data class NavigateDeepLink(val deepLink: String, val closeItself: Boolean) : WebViewAction()
