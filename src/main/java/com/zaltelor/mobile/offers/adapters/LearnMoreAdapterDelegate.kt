/*
 * Shows LearnMoreExplanationViewData rows with a title, an explanation and a learn-more button.
 * bindViewHolder stores the model on the holder and sets both texts. It then posts
 * ButtonVisibilityRunnable to the explanation view, which shows or hides the button after layout
 * has run. The holder receives learnMoreListener when it is created.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.binding.isEllipsized
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.viewdata.LearnMoreExplanationViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate

class LearnMoreAdapterDelegate(private val learnMoreListener: (title: String) -> Unit) :
    AdapterDelegate<LearnMoreExplanationViewData, LearnMoreViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is LearnMoreExplanationViewData

    override fun createViewHolder(parent: ViewGroup) = LearnMoreViewHolder(
        parent.inflateView(LayoutResources.item_results_learn_more_explanation),
        learnMoreListener
    )

    override fun bindViewHolder(holder: LearnMoreViewHolder, model: LearnMoreExplanationViewData, position: Int) {
        // Stored on the holder before the texts are set, so the holder works with the row it is
        // currently showing.
        holder.viewData = model

        holder.containerView.findViewById<TextView>(ResourceIds.titleTextView).apply {
            text = model.title
        }

        holder.containerView.findViewById<TextView>(ResourceIds.explanationTextView)
            .apply {
                text = model.description
            }

        // The text was just changed, so whether it is ellipsized is not known until layout runs.
        // Posting to the view defers the check until after that pending layout pass.
        holder.containerView.findViewById<TextView>(ResourceIds.explanationTextView)
            .post(ButtonVisibilityRunnable(holder))
    }

    // Shows the learn-more button only once layout has shown the explanation is cut off.
    private class ButtonVisibilityRunnable(private val holder: LearnMoreViewHolder) : Runnable {
        override fun run() {
            // True only when the laid-out explanation is cut off. For example, a description
            // longer than the view's allowed lines shows the button, while a short one leaves it
            // GONE.
            val visible = holder.containerView.findViewById<TextView>(ResourceIds.explanationTextView).isEllipsized()

            holder.containerView.findViewById<TextView>(ResourceIds.learnMoreButton).setVisibleOrGone(visible)
        }
    }
}
