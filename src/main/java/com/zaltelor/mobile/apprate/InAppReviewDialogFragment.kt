/*
 * Shows a three-button alert dialog built from the in_app_review string resources and passes the
 * pressed button, as a ReminderChoice, to an injected ReminderListener. Injection happens in
 * onAttach, which runs before onCreateDialog, so the listener is set before any button can be
 * pressed.
 */
package com.zaltelor.mobile.apprate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zaltelor.mobile.R
import com.zaltelor.mobile.i.reminder.ReminderChoice
import com.zaltelor.mobile.i.reminder.ReminderListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class InAppReviewDialogFragment : DialogFragment() {

    /**
     * Set by AndroidSupportInjection in onAttach or by InAppReviewInjector; reading it before
     * either runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var inAppReviewHandler: ReminderListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached; onCreateDialog normally runs after onAttach.
        val context = context!!
        AlertDialog.Builder(context)
            .let {
                it.setTitle(R.string.in_app_review_dialog_title)
                it.setMessage(R.string.in_app_review_dialog_message)
                // All three buttons report through onChoiceCleared, which InAppReviewHandlerImpl
                // logs as a prompt response rather than a banner response.
                it.setPositiveButton(R.string.in_app_review_dialog_yes) { _, _ ->
                    inAppReviewHandler.onChoiceCleared(ReminderChoice.YES)
                }
                it.setNegativeButton(R.string.in_app_review_dialog_no) { _, _ ->
                    inAppReviewHandler.onChoiceCleared(ReminderChoice.NO)
                }
                it.setNeutralButton(R.string.in_app_review_dialog_later) { _, _ ->
                    inAppReviewHandler.onChoiceCleared(ReminderChoice.REMIND_ME_LATER)
                }
                return it.create()
            }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
