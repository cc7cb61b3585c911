/*
 * Pairs a title and a URL, both non-null strings.
 */
package com.zaltelor.mobile.webview.view.model

data class WebViewViewData(
    val title: String,
    val url: String
)
