/*
 * Binds section header rows with a title plus an optional description, call-to-action link,
 * background and extra top margin. Every optional part is reset on each bind, so a recycled header
 * keeps nothing from an earlier section. Taps on the link report the cta's type to
 * ctaClickListener.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.CtaType
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportOverviewSectionHeaderViewData

internal class SectionHeaderDelegate(
    private val ctaClickListener: (CtaType) -> Unit
): AdapterDelegate<ReportOverviewSectionHeaderViewData, ItemViewHolder>(){

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ReportOverviewSectionHeaderViewData,
        position: Int
    ) {
        holder.containerView.findViewById<TextView>(R.id.sectionTitle)!!.text = model.sectionTitle
        holder.containerView.findViewById<TextView>(R.id.sectionDescription)!!.apply {
            text = model.sectionDescription
            setVisibleOrGone(model.sectionDescription != null)
        }
        model.cta.run {
            holder.containerView.findViewById<TextView>(R.id.sectionCta)!!.apply {
                // Inside run, this@run is model.cta, which may be null. In that case the text is
                // cleared and the view is hidden.
                text = this@run?.title
                setVisibleOrGone(model.cta != null)
            }
        }
        holder.itemView.apply {
            // A null sectionBackground maps to resource 0, which removes any background a recycled
            // row had.
            setBackgroundResource(model.sectionBackground ?: 0)

            val margin =
                if (model.extraTopMargin) {
                    getDimen(R.dimen.view_margin_32dp)
                } else {
                    0
                }

            // Only the top margin changes: it is 32dp when extraTopMargin is true, otherwise 0.
            updateMargins(top = margin)
        }
        holder.containerView.findViewById<TextView>(R.id.sectionCta)!!.setOnClickListener {
            // The !! relies on the link being gone when cta is null, since a gone view receives no
            // taps.
            ctaClickListener(model.cta!!.type)
        }

        holder.itemView.tag = model.sectionId
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(
            R.layout.include_overview_section_header,
            attachToRoot = false
        ))
    }

    override fun isSuitable(any: Any, position: Int): Boolean {
        return any is ReportOverviewSectionHeaderViewData
    }
}
