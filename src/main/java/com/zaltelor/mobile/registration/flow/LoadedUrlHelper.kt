/*
 * Classifies URLs: mailto and tel links by their prefix, and whether a URL should open outside the
 * app, by matching its path against a fixed list of endings and comparing its host with
 * UrlProvider2's host.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.logging.ErrorReporter
import com.zaltelor.mobile.document.UrlProvider2
import java.net.MalformedURLException
import java.net.URL

class LoadedUrlHelper(
        private val exceptionLogger: ErrorReporter,
        private val urlProvider: UrlProvider2
) {

    companion object {
        private val internalPaths = listOf("terms", "privacy-policy", "hc", "learn")
    }
    fun isMailto(url: String?): Boolean = url?.startsWith("mailto:") ?: false

    fun isTel(url: String?): Boolean = url?.startsWith("tel:") ?: false

    fun shouldOpenExternally(url: String?): Boolean {
        val internalUrl: URL
        try {
            internalUrl = URL(url)
        } catch (e: MalformedURLException) {
            exceptionLogger.reportError(e)
            // An unparseable URL is reported to the ErrorReporter and never opened externally.
            return false
        }
        for (path in internalPaths) {
            // Case-insensitive suffix match, so a path ending in /Terms opens externally even when
            // the host matches.
            if (internalUrl.path.endsWith(path, true)) {
                return true
            }
        }
        return internalUrl.host != urlProvider.host
    }
}
