package com.zaltelor.mobile.document

/**
 * A [WebCacheClearer] is an abstraction around clearing the cache for web pages programmatically.
 */
interface WebCacheClearer {
    /**
     * Clear the web cache.
     */
    fun clear()
}
