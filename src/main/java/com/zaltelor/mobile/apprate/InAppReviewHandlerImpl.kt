/*
 * Handles the user's answer to a review prompt or banner. Each call first logs the answer with the
 * current view count, then updates the ReminderStore, and for YES also opens the Play Store page
 * for this package. onChoiceSelected logs it as a banner response and onChoiceCleared as a prompt
 * response; both then run applyResponse.
 */
package com.zaltelor.mobile.apprate

import android.content.Context
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.i.reminder.ReminderChoice
import com.zaltelor.mobile.i.reminder.ReminderListener
import com.zaltelor.mobile.i.reminder.ReminderStore

class InAppReviewHandlerImpl(
    private val context: Context,
    private val inAppReviewManager: ReminderStore,
    private val buildInfoProvider: BuildInfoProvider,
    private val inAppReviewAnalytics: InAppReviewAnalytics,
    private val intentUtils: IntentFactory
) : ReminderListener {

    /**
     * Every branch calls reset, which in InAppReviewManagerImpl adds one to the view count; YES
     * and NO also write the show-again flag as false, while REMIND_ME_LATER only clears the login
     * history.
     */
    private fun applyResponse(action: ReminderChoice) {
        when (action) {
            ReminderChoice.YES -> {
                inAppReviewManager.isEnabled = false
                inAppReviewManager.reset()
                intentUtils.startActivitySafely(context, intentUtils.createPlayStoreIntent(buildInfoProvider.packageName()))
            }
            ReminderChoice.NO -> {
                inAppReviewManager.isEnabled = false
                inAppReviewManager.reset()
            }
            ReminderChoice.REMIND_ME_LATER -> {
                inAppReviewManager.clear()
                inAppReviewManager.reset()
            }
        }
    }

    override fun onChoiceSelected(action: ReminderChoice) {
        // Analytics runs before applyResponse, so the logged count is the value before reset
        // increments it.
        inAppReviewAnalytics.trackBanner(action, inAppReviewManager.count)
        applyResponse(action)
    }

    override fun onChoiceCleared(action: ReminderChoice) {
        inAppReviewAnalytics.trackPrompt(action, inAppReviewManager.count)
        applyResponse(action)
    }
}
