package com.zaltelor.mobile.universalnotifier.usecase

/** Resolves a relative path against a base URL. */
interface UrlBuilder {
  /**
   * Returns the base URL joined with the path.
   */
  fun buildUrl(relativePath: String): String
}
