/*
 * Renders one account row for a lender's missed payments: three values (type, number and status)
 * beside three header labels, all taken from the LenderMissedPaymentAccountItem. The row sets no
 * click listener, so it is display only.
 */
package com.zaltelor.mobile.resolve.lenders.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.lenders.R
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderMissedPaymentAccountItem
import kotlinx.android.synthetic.main.item_lender_missed_payment_account.*

class MissedPaymentAccountDelegate : AdapterDelegate<LenderMissedPaymentAccountItem, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is LenderMissedPaymentAccountItem
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: LenderMissedPaymentAccountItem,
        position: Int
    ) {
        // Headers come from the model rather than the layout, so their wording can differ per
        // item; every field is set on each bind, so nothing carries over from a reused holder.
        holder.accountType.text = model.type
        holder.accountNumber.text = model.number
        holder.accountStatus.text = model.status
        holder.accountTypeHeader.text = model.accountTypeTitle
        holder.accountNumberHeader.text = model.accountNumberTitle
        holder.accountStatusHeader.text = model.accountStatusTitle
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(R.layout.item_lender_missed_payment_account)
        return ItemViewHolder(view)
    }
}
