package com.zaltelor.mobile.document

import com.zaltelor.mobile.core.utils.LinkLauncher

/**
 * A [WebCacheClearer] abstraction around clearing web caches programmatically.
 *
 * @property webUtils the [LinkLauncher] which is used to provide the underlying platform mechanism, in this
 * case Android web utils.
 */
class WebCacheClearerImpl(private val webUtils: LinkLauncher) : WebCacheClearer {
    /**
     * Clear the web cache.
     */
    override fun clear() {
        // Clearing here consists only of clearing cookies through the launcher.
        webUtils.clearCookies()
    }
}
