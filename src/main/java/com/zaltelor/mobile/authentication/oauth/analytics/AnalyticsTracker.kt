/*
 * Records one named auth step, optionally with string properties and an error.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

interface AnalyticsTracker {

    fun track(
        step: String,
        map: Map<String, String>? = null,
        e: Throwable? = null,
    )
}
