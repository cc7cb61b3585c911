/*
 * Shows a ReportContentCrossSellViewData row as a CrossSellView built in code, full width with
 * side margins. Binding copies the cross-sell view data into the view and wires two callbacks.
 * Dismissing reports the row's id and optional dismiss tracking to dismissListener. Tapping
 * forwards the CTA to clickListener only when one exists.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.offers.CrossSellView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentCrossSellViewData
import com.zaltelor.mobile.report.content.model.ReportContentTrackingData

internal class CrossSellDelegate(
    private val dismissListener: (String, ReportContentTrackingData?) -> Unit,
    private val clickListener: (ContentCtaViewData) -> Unit
) : AdapterDelegate<ReportContentCrossSellViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ReportContentCrossSellViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            CrossSellView(parent.context).apply {
                // MarginLayoutParams are set first so the later updateMargins call has margin
                // fields to write into.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val margin = context.getDimen(R.dimen.margin_16dp)
                // Left and right margins use the margin_16dp dimension; top and bottom stay zero.
                updateMargins(margin, 0, margin, 0)
            }
        )
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: ReportContentCrossSellViewData,
        position: Int
    ) {
        (holder.itemView as CrossSellView).apply {
            viewData = model.crossSellViewData
            dismissClickListener = {
                dismissListener(model.id, model.dismissTracking)
            }
            // Inside apply, the bare name would refer to the view's own clickListener, so the
            // delegate's listener is qualified with this@CrossSellDelegate. A null cta makes the
            // tap a no-op.
            clickListener = {
                model.cta?.let(this@CrossSellDelegate.clickListener)
            }
            // Rows without a CTA are marked not clickable.
            isClickable = model.cta != null
        }
    }
}
