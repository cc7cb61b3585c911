/*
 * Common contract for trackers: events with optional attributes, user identity, an anonymous id,
 * and a stream of attribute maps.
 */
package com.zaltelor.mobile.analytics.tracking

import io.reactivex.Observable

interface AnalyticsTracker {
    fun trackEvent(eventName: String, eventAttributes : Map<String, Any>? = null, includeDefaultParams: Boolean = false)
    fun identify(identity : String)
    fun getAnonymousId(): String
    fun observeAttributes(): Observable<Map<String, String>>
}
