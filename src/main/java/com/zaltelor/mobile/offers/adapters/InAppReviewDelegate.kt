/*
 * Binds the in-app review prompt row and turns each of its three buttons into one ReminderChoice
 * passed to the listener. The model is never read: the row's content comes from its layout, and
 * binding only sets the click handlers.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import android.widget.ImageButton
import com.zaltelor.mobile.i.reminder.ReminderChoice
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.InAppReviewItem

class InAppReviewDelegate(private val inAppReviewInteractionListener: (ReminderChoice) -> Unit) :
    AdapterDelegate<InAppReviewItem, BaseViewHolder>() {

    /**
     * Matches any InAppReviewItem, whatever its position.
     */
    override fun isSuitable(data: Any, position: Int) =
        data is InAppReviewItem

    override fun createViewHolder(parent: ViewGroup) =
        BaseViewHolder(parent.inflateView(R.layout.item_in_app_review, false))

    override fun bindViewHolder(holder: BaseViewHolder, model: InAppReviewItem, position: Int) {
        holder.itemView.apply {
            // The "no" control is an ImageButton, while "yes" and "remind me later" are tertiary
            // buttons; each one maps to exactly one ReminderChoice.
            findViewById<ImageButton>(R.id.inAppReviewNoButton).setOnClickListener {
                inAppReviewInteractionListener(ReminderChoice.NO)
            }
            findViewById<CSTertiaryButton>(R.id.inAppReviewYesButton).setOnClickListener {
                inAppReviewInteractionListener(ReminderChoice.YES)
            }
            findViewById<CSTertiaryButton>(R.id.inAppReviewRemindMeLaterButton).setOnClickListener {
               inAppReviewInteractionListener(ReminderChoice.REMIND_ME_LATER)
            }
        }
    }

}
