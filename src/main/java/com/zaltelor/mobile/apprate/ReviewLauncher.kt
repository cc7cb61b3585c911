/*
 * Starts a review flow for an activity and calls the callback once the flow launches.
 */
package com.zaltelor.mobile.apprate

import android.app.Activity

interface ReviewLauncher {
    fun requestReview(activity: Activity, onLaunchReviewFlowSuccess: () -> Unit)
}
