/*
 * Implements AnalyticsService with methods that discard every call, and observeEvents returns
 * null, so subscribers get no stream.
 */
package com.zaltelor.mobile.app.di2

import com.zaltelor.mobile.analytics2.AnalyticsService
import io.reactivex.Observable

class StubAnalytics: AnalyticsService {
    // Never assigned, so no event stream is exposed.
    private var eventFlow: Observable<String>? = null
    override fun setCurrentScreen(event: String) = Unit

    override fun sendAnalyticsEvent(destination: String, type: String, name: String, parameters: Map<String, Any?>?) = Unit

    /**
     * Callers get null, not an empty Observable, and must null-check before subscribing.
     */
    override fun observeEvents(): Observable<String>? = eventFlow

    override fun sendNavigationEvent(destination: String?, source: String?) = Unit
}
