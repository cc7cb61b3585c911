package com.zaltelor.mobile.analytics2

import j.b.p

/**
 * Sends analytics events and records screen and navigation changes.
 */
interface AnalyticsService {

    fun sendAnalyticsEvent(
        category: String,
        action: String,
        label: String,
        params: Map<String, Any?>? = null
    )

    fun setCurrentScreen(screen: String)

    /**
     * Returns a stream of String values.
     */
    fun observeEvents(): p<String>

    fun sendNavigationEvent(
        screen: String? = null,
        source: String? = null
    )
}
