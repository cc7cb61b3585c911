/*
 * Starts the Play in-app review flow only when the ReminderStore says to remind, and clears that
 * store first. The request and the launch both run asynchronously. The callback runs only after
 * the launch task succeeds. Request or launch failures, and an activity that is already finishing,
 * are reported to ReviewFlowCallback.
 */
package com.zaltelor.mobile.apprate

import android.app.Activity
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.google.android.play.core.review.ReviewManager

class PlayReviewLauncher(
    private val reviewManager: ReviewManager,
    private val legacyReviewManager: ReminderStore,
    private val devAnalytics: ReviewFlowCallback
) : ReviewLauncher {

    override fun requestReview(activity: Activity, onLaunchReviewFlowSuccess: () -> Unit) {
        if (legacyReviewManager.shouldRemind()) {
            // Clearing before the asynchronous request means that a failed request still uses up
            // the reminder.
            legacyReviewManager.clear()
            reviewManager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
                if (activity.isFinishing) {
                    devAnalytics.onActivityNotReady()
                    return@addOnSuccessListener
                }
                reviewManager.launchReviewFlow(activity, reviewInfo).addOnSuccessListener {
                    onLaunchReviewFlowSuccess.invoke()
                }.addOnFailureListener {
                    devAnalytics.onLaunchFailed(it)
                }
            }.addOnFailureListener {
                devAnalytics.onRequestFailed(it)
            }
        }
    }
}
