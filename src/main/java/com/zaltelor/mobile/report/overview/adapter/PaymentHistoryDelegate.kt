/*
 * Places a PaymentHistoryView as a list row. createViewHolder inflates it and gives it
 * clickListener once. bindViewHolder passes the section's history to setHistory and tags the row
 * with the section id.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.PaymentHistoryView
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistorySectionViewData

internal class PaymentHistoryDelegate(
    private val clickListener: (String?) -> Unit
) : AdapterDelegate<PaymentHistorySectionViewData, ItemViewHolder>() {

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: PaymentHistorySectionViewData,
        position: Int
    ) {
        holder.containerView.findViewById<PaymentHistoryView>(R.id.paymentHistory)!!.apply {
            setHistory(model.history)
        }
        // The tag is reassigned on every bind, so a recycled row carries the current section's id.
        holder.itemView.tag = model.sectionId
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The layout's root must be a PaymentHistoryView, or the cast fails when the holder is
        // created.
        val view = parent.inflateView(
            R.layout.item_payment_history_section, attachToRoot = false
        ) as PaymentHistoryView
        view.clickListener = clickListener
        return ItemViewHolder(
            view
        )
    }

    override fun isSuitable(any: Any, position: Int): Boolean = any is PaymentHistorySectionViewData

}
