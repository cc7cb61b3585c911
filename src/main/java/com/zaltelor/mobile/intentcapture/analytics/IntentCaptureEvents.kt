/*
 * Callbacks the intent-capture flow reports for screen opening, skipped questions and failures.
 */
package com.zaltelor.mobile.intentcapture.analytics

interface IntentCaptureEvents {
    fun openUserGoals()
    fun onQuestionSkipped()
    fun onSubmitFailure(error: Throwable)
    fun onConfigFailure(error: Throwable)
}
