package com.zaltelor.mobile.analytics2

import io.reactivex.Observable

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
     * Returns a stream of String values, or null when there is none.
     */
    fun observeEvents(): Observable<String>?

    fun sendNavigationEvent(
        screen: String? = null,
        source: String? = null
    )
}
