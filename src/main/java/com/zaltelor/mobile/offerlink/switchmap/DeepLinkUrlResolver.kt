/*
 * Declares how a vertical's start URL and a deep link combine into one URL.
 */
package com.zaltelor.mobile.offerlink.switchmap

interface DeepLinkUrlResolver {
    fun resolve(verticalUrl: String?, deepLink: String): String
}
