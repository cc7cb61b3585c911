/*
 * Turns a relative path into a complete URL string for loading.
 */
package com.zaltelor.mobile.webapp.url

interface UrlResolver {
  fun resolve(relativePath: String): String
}
