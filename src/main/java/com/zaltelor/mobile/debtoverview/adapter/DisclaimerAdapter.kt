/*
 * Binds the disclaimer row of a delegate-based list. isSuitable claims
 * DebtOverviewDisclaimerViewData items, and createViewHolder inflates the disclaimer layout.
 * bindViewHolder writes the text and CTA label, then sends CTA taps to the constructor's listener
 * along with the model's destination and tracking map.
 */
package com.zaltelor.mobile.debtoverview.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.body.CSBody3
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewDisclaimerViewData
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

/**
 * The listener takes a destination string and a string-to-string tracking map, the same function
 * shape used by the footer and header delegates.
 */
class DisclaimerAdapter(private val ctaClickListener: (String, Map<String, String>) -> Unit) : AdapterDelegate<DebtOverviewDisclaimerViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DebtOverviewDisclaimerViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutIds.item_debt_overview_category_disclaimer))
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: DebtOverviewDisclaimerViewData, position: Int) {
        model.run {
            // The !! means the inflated layout must contain disclaimerText and cta; if either id
            // is missing, binding throws NullPointerException.
            holder.containerView.findViewById<CSBody2>(ViewIds.disclaimerText)!!.text = text
            holder.containerView.findViewById<CSBody3>(ViewIds.cta)!!.text = ctaText

            // Each bind replaces the click listener, so a recycled holder reports the destination
            // of the model it currently shows.
            holder.containerView.findViewById<CSBody3>(ViewIds.cta)!!.setOnClickListener {
                ctaClickListener.invoke(ctaDestination, clickTracking)
            }
        }
    }
}
