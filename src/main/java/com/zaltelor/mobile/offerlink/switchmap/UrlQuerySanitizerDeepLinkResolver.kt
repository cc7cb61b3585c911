package com.zaltelor.mobile.offerlink.switchmap

import android.net.UrlQuerySanitizer

class UrlQuerySanitizerDeepLinkResolver(
    private val urlQuerySanitizer: UrlQuerySanitizer
) : DeepLinkUrlResolver {
    override fun resolve(verticalUrl: String?, deepLink: String): String {
        // A vertical without a start URL cannot be resolved, so this fails fast instead of
        // building a URL from null.
        var startUrl = verticalUrl ?: throw NullPointerException("verticalUrl is null")
        // Without this the sanitizer keeps only registered parameters and "deeplinking" would
        // never be read.
        urlQuerySanitizer.allowUnregisteredParamaters = true
        urlQuerySanitizer.parseUrl(deepLink)
        urlQuerySanitizer.getValue("deeplinking")?.let {
            // Appends with "?", or "&" when the start URL already has a query; the
            // value is copied as the sanitizer returned it.
            val separator = if (startUrl.contains('?')) "&" else "?"
            startUrl += String.format("%s%s=%s", separator, "deeplinking", it)
        }
        return startUrl
    }
}
