/*
 * Aliases giving the webview URL provider and its default implementation these names.
 */
package com.zaltelor.mobile.document

/**
 * The web app's URL provider, under the name its callers use.
 */
typealias UrlProvider2 = WebviewUrlProvider

typealias UrlProvider2Impl = DefaultWebviewUrlProvider
