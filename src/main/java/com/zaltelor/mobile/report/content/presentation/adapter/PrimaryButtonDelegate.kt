/*
 * Shows a single primary button as a list item. The button is built in code rather than inflated,
 * and it gets full width and fixed margins. createViewHolder wraps the built button in an
 * ItemViewHolder. bindViewHolder casts the holder's root back to CSPrimaryButton, then sets its
 * label and a click that passes the model's cta to the constructor listener.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentPrimaryCtaViewData

class PrimaryButtonDelegate(
    private val clickListener: (ContentCtaViewData) -> Unit,
) : AdapterDelegate<ReportContentPrimaryCtaViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, pos: Int): Boolean {
        return data is ReportContentPrimaryCtaViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(getPrimaryButton(parent))
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ReportContentPrimaryCtaViewData,
        position: Int
    ) {
        (holder.itemView as CSPrimaryButton).apply {
            // The click handler is replaced on each bind so that a recycled button reports the cta
            // of the model it now shows.
            setOnClickListener { clickListener.invoke(model.cta) }
            setText(model.cta.label)
        }
    }

    /**
     * The button is the holder's root view, so bindViewHolder can cast itemView straight back to
     * CSPrimaryButton.
     */
    private fun getPrimaryButton(
        parent: ViewGroup
    ): CSPrimaryButton {
        return CSPrimaryButton(
            parent.context,
            null,
        ).apply {

            // MarginLayoutParams carry the margins set below; the width matches the parent and the
            // height wraps the button.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val padding16dp = parent.context.getDimen(R.dimen.margin_16dp)
                val padding8dp = parent.context.getDimen(R.dimen.margin_8dp)

                // The margins are 16dp on the sides and 8dp above and below, so two button items
                // placed back to back end up 16dp apart (8 + 8).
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
