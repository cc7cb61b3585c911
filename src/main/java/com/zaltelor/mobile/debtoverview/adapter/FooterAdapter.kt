/*
 * Renders the footer row of the debt overview list: a title, a description and one tappable offers
 * cell. isSuitable matches DebtOverviewFooterViewData by type alone and ignores position, and
 * createViewHolder inflates the footer layout. bindViewHolder copies the model's text and its
 * nested cta fields into the views. Taps on the cell pass cta.destination, together with the
 * footer's own clickTracking map, to the listener given in the constructor.
 */
package com.zaltelor.mobile.debtoverview.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewFooterViewData
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

class FooterAdapter(private val ctaClickListener: (String, Map<String, String>) -> Unit) : AdapterDelegate<DebtOverviewFooterViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DebtOverviewFooterViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutIds.item_debt_overview_category_footer))
    }

    /**
     * Every lookup uses !!, so the footer layout must define all three ids or binding throws.
     */
    override fun bindViewHolder(holder: ItemViewHolder, model: DebtOverviewFooterViewData, position: Int) {
        model.run {
            holder.containerView.findViewById<CSHeading3>(ViewIds.sectionTitleTextView)!!.text = title
            holder.containerView.findViewById<CSBody2>(ViewIds.sectionDescriptionTextView)!!.text = description

            // The cell's title, description and icon URL all come from the nested cta object,
            // while the tracking map comes from the footer model itself.
            holder.containerView.findViewById<CSCellTitleDescription>(ViewIds.offersCta)!!.setTitle(cta.title)
            holder.containerView.findViewById<CSCellTitleDescription>(ViewIds.offersCta)!!.setDescription(cta.description)
            holder.containerView.findViewById<CSCellTitleDescription>(ViewIds.offersCta)!!.setIconUrl(cta.iconUrl)

            // Setting the listener on every bind replaces the one from the previous model, so a
            // recycled holder does not fire an old destination.
            holder.containerView.findViewById<CSCellTitleDescription>(ViewIds.offersCta)!!.setOnClickListener {
                ctaClickListener.invoke(cta.destination, model.clickTracking)
            }
        }
    }
}
