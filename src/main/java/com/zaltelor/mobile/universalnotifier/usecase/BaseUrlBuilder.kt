package com.zaltelor.mobile.universalnotifier.usecase

import com.zaltelor.mobile.document.UrlProvider2

/** Resolves relative paths against the base URL from [UrlProvider2]. */
class BaseUrlBuilder(private val urlProvider: UrlProvider2) : UrlBuilder {

  override fun buildUrl(relativePath: String): String {
    val baseUrl = urlProvider.getUrl()
    // Drops one leading slash so a base ending in "/" gives no "//", e.g. "a/" + "/b" becomes
    // "a/b". Only one slash is removed.
    val normalizedPath = if (relativePath.startsWith("/")) relativePath.substring(1) else relativePath
    return baseUrl + normalizedPath
  }
}
