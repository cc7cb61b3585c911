/*
 * Shows a section header row for AccountsTitleViewData, writing the title and the account count
 * into the inflated item_accounts_title layout.
 */
package com.zaltelor.mobile.report.account.presentation.list.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsTitleViewData

class AccountsTitleDelegate : AdapterDelegate<AccountsTitleViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AccountsTitleViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: AccountsTitleViewData, position: Int) {
        // Both views must exist in the layout, since a missing id throws through !!; the count is
        // turned into a string before it is set.
        holder.containerView.findViewById<TextView>(R.id.titleTextView)!!.text = model.title
        holder.containerView.findViewById<TextView>(R.id.countTextView)!!.text = model.count.toString()
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_accounts_title)
        )
    }
}
