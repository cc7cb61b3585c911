/*
 * Sends each auth step as one tech_oauth event, merging the step, the error's message and class,
 * and caller properties into one flat map.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

class SegmentAnalyticsTracker(
    private val segment: SegmentWrapper,
) : AnalyticsTracker {

    override fun track(
        step: String,
        map: Map<String, String>?,
        e: Throwable?
    ) {
        // Falls back to the binary name because canonicalName is null for anonymous and local
        // classes.
        val errorClass = e?.javaClass?.let { errorType -> errorType.canonicalName ?: errorType.name }
        val errorMessage = e?.message
        // Caller map entries come after the built-in keys, so a caller key named step, exception
        // or exception_class replaces the built-in value. filterNullValues is then applied to the
        // merged map, which holds null error fields when e or its message is null.
        segment.track(
            event = "tech_oauth",
            properties = (
                mapOf(
                    "step" to step,
                    "exception" to errorMessage,
                    "exception_class" to errorClass,
                ) + (map ?: emptyMap())
                ).filterNullValues()
        )
    }
}
