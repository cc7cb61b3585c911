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
            // Appends with "?", so a start URL that already has a query ends up with two; the
            // value is copied as the sanitizer returned it.
            startUrl += String.format("?%s=%s", "deeplinking", it)
        }
        return startUrl
    }
}
