/*
 * Builds a full URL by appending a relative path, without its leading slash, to the provider's
 * base URL.
 */
package com.zaltelor.mobile.webapp.url

import com.zaltelor.mobile.document.UrlProvider2

internal class BaseUrlResolver(private val urlProvider: UrlProvider2): UrlResolver {
  override fun resolve(relativePath: String): String {
    val baseUrl = urlProvider.url
    val cleanPath = relativePath.removePrefix("/")
    return "$baseUrl$cleanPath"
  }
}
