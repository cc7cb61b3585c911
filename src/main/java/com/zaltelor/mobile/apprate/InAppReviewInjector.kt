/*
 * Provides a static setter for the listener field of InAppReviewDialogFragment, which Java code
 * can call as a static method.
 */
package com.zaltelor.mobile.apprate

import com.zaltelor.mobile.i.reminder.ReminderListener

class InAppReviewInjector {

    companion object {
        @JvmStatic
        fun injectHandler(instance: InAppReviewDialogFragment, inAppReviewHandler: ReminderListener) {
            instance.inAppReviewHandler = inAppReviewHandler
        }
    }
}
