/*
 * Shows a single secondary button as a list item, built in code in the same way as the primary
 * one. It differs only in button class and model type. createViewHolder wraps a freshly built
 * CSSecondaryButton in an ItemViewHolder. bindViewHolder casts itemView back to that class and
 * sets the label from the model's cta. Tapping the button calls the constructor listener with that
 * cta.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentSecondaryCtaViewData

class SecondaryButtonDelegate(
    private val clickListener: (ContentCtaViewData) -> Unit,
) : AdapterDelegate<ReportContentSecondaryCtaViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, pos: Int): Boolean {
        return data is ReportContentSecondaryCtaViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(getSecondaryButton(parent))
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ReportContentSecondaryCtaViewData,
        position: Int
    ) {
        (holder.itemView as CSSecondaryButton).apply {
            // The listener is set again on every bind, so the tap always reports the cta of the
            // model currently shown, not an earlier one.
            setOnClickListener { clickListener.invoke(model.cta) }
            setText(model.cta.label)
        }
    }

    /**
     * The button is the holder's root view, which is what lets bindViewHolder cast itemView to
     * CSSecondaryButton.
     */
    private fun getSecondaryButton(
        parent: ViewGroup
    ): CSSecondaryButton {
        return CSSecondaryButton(
            parent.context,
            null,
        ).apply {

            // MarginLayoutParams are needed so that the margins below can be carried; the button
            // fills the parent's width and wraps its own height.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val padding16dp = parent.context.getDimen(R.dimen.margin_16dp)
                val padding8dp = parent.context.getDimen(R.dimen.margin_8dp)

                // The sides get 16dp and the top and bottom 8dp each; next to a primary button
                // item the gap is 8 + 8 = 16dp.
                setMargins(
                    padding16dp,
                    padding8dp,
                    padding16dp,
                    padding8dp,
                )
            }
        }
    }
}
