/*
 * Reports terms opt-in screen views and failures through the analytics wrapper, sending both
 * failures as one event name told apart by the step property.
 */
package com.zaltelor.mobile.communicationpreferences.tracking.termsoptin

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

class TermsOptInCallbacksImpl(private val segment: SegmentWrapper) : TermsOptInCallbacks {
    /**
     * The class name falls back to the binary name when no canonical name exists, as for anonymous
     * classes.
     */
    private fun trackFailure(step: String, error: Throwable) {
        segment.track(
            event = "tech_communication_preferences",
            properties = mapOf(
                "step" to step,
                "exception" to error.message,
                "exception_class" to (error::class.java.canonicalName ?: error::class.java.name)
            ).filterNullValues()
        )
    }

    override fun openTermsOptIn() {
        segment.screen("/communication-preferences/terms-opt-in")
    }

    override fun onSubmitFailure(error: Throwable) {
        trackFailure("TermsOptInSubmitFailure", error)
    }

    override fun onGetProfileFailure(error: Throwable) {
        trackFailure("TermsOptInGetProfileFailure", error)
    }
}
