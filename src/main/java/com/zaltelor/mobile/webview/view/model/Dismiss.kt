/*
 * Singleton WebViewAction with no data, shared by every use.
 */
package com.zaltelor.mobile.webview.view.model

object Dismiss : WebViewAction()
