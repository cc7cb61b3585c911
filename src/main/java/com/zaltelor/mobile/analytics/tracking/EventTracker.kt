package com.zaltelor.mobile.analytics.tracking

/**
 * Fire-and-forget event sink; payload is optional.
 */
interface EventTracker {
    /**
     * Tracks the event
     *
     * @param eventName Name of the event
     * @param payload Attributes for the event
     */
    fun trackEvent(eventName: String, payload: Map<String, Any>? = null)
}
