/*
 * Renders a tertiary call-to-action row in a delegate-based list. isSuitable claims
 * ReportContentTertiaryCtaViewData items, createViewHolder inflates the row layout, and
 * bindViewHolder sets the click, the label and the horizontal placement. For alignment, the row's
 * ConstraintLayout constraints are cloned into a ConstraintSet, the button's constraints are
 * rebuilt from the model's TextAlignment, and the set is written back. The owner supplies
 * clickListener, which receives the bound item's cta on each tap.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentTertiaryCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.TextAlignment

class TertiaryButtonAdapter(
    private val clickListener: (ContentCtaViewData) -> Unit
) : AdapterDelegate<ReportContentTertiaryCtaViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ReportContentTertiaryCtaViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutIds.item_content_tertiary_button))
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ReportContentTertiaryCtaViewData, position: Int) {
        // The listener is replaced on every bind, so a recycled holder reports the cta of the item
        // it now shows, not an earlier one.
        holder.containerView.findViewById<CSTertiaryButton>(ViewIds.button).setOnClickListener {
            clickListener(model.cta)
        }
        holder.containerView.findViewById<CSTertiaryButton>(ViewIds.button).setText(model.cta.label)
        // Alignment is reapplied on every bind because a recycled row may still hold the
        // constraints of a differently aligned item.
        applyAlignment(holder, model.alignment)
    }

    private fun applyAlignment(holder: ItemViewHolder, alignment: TextAlignment) {
        ConstraintSet().apply {
            clone(holder.containerView.findViewById<ConstraintLayout>(ViewIds.constraintLayout))
            // Clearing drops every constraint the button had. Without it, a LEFT connection from
            // an earlier item would survive when this item is RIGHT, leaving both sides pinned.
            clear(ViewIds.button)

            // Sides 6 and 7 are start and end; id 0 is the parent
            when (alignment) {
                TextAlignment.LEFT -> {
                    connect(ViewIds.button, 6, 0, 6)
                }
                TextAlignment.RIGHT -> {
                    connect(ViewIds.button, 7, 0, 7)
                }
                TextAlignment.CENTER -> {
                    connect(ViewIds.button, 6, 0, 6)
                    connect(ViewIds.button, 7, 0, 7)
                }
            }
            constrainWidth(ViewIds.button, toConstraintWidth(alignment))
            constrainHeight(ViewIds.button, -2)
            // Vertical placement is the same for all three alignments: the button is centered
            // against the parent.
            centerVertically(ViewIds.button, 0)
            applyTo(holder.containerView.findViewById<ConstraintLayout>(ViewIds.constraintLayout))
        }
    }

    private fun toConstraintWidth(alignment: TextAlignment): Int {
        return when (alignment) {
            TextAlignment.LEFT, TextAlignment.RIGHT -> -2
            TextAlignment.CENTER -> 0
        }
    }
}
