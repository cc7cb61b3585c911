package com.zaltelor.mobile.universalnotifier.usecase

import com.zaltelor.mobile.core.csapi.UrlProvider

/** Resolves relative paths against the base URL from [UrlProvider]. */
class BaseUrlBuilder(private val urlProvider: UrlProvider) : UrlBuilder {

  override fun buildUrl(relativePath: String): String {
    val baseUrl = urlProvider.url
    // Drops one leading slash so a base ending in "/" gives no "//", e.g. "a/" + "/b" becomes
    // "a/b". Only one slash is removed.
    val normalizedPath = if (relativePath.startsWith("/")) relativePath.substring(1) else relativePath
    return baseUrl + normalizedPath
  }
}
