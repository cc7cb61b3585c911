/*
 * Binds each ProviderDetailsData item to a row inflated from view_item_open_banking_account, as
 * one delegate of an adapter-delegate list. isSuitable picks this delegate by item type alone,
 * createViewHolder inflates the row, and bindViewHolder fills the bankAccountCell and reports taps
 * to the ProviderSelectionListener given in the constructor.
 */
package com.zaltelor.mobile.open_banking.providerslist.view.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDetail
import com.zaltelor.mobile.open_banking.providerslist.view.ProviderSelectionListener
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData

internal class ProviderListAdapter(private val providersListInteractionListener: ProviderSelectionListener) :
    AdapterDelegate<ProviderDetailsData, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: ProviderDetailsData, position: Int) {
        // Every bind sets a new listener that captures this row's model, so a recycled row reports
        // the provider it now shows.
        holder.view.findViewById<CSCellTitleDetail>(R.id.bankAccountCell)
            .setOnClickListener {
                providersListInteractionListener.onProviderSelected(model)
            }
        holder.view.findViewById<CSCellTitleDetail>(R.id.bankAccountCell).setTitle(model.providerName)
        val disabledBankIcon =
            holder.context.getDrawable(R.drawable.ic_bank)
        // If the bank drawable comes back null, no icon call is made and the cell keeps whatever
        // icon it had before.
        disabledBankIcon?.let {
            holder.view.findViewById<CSCellTitleDetail>(R.id.bankAccountCell)
                .setIconUrlWithPlaceholder(model.providerLogo, it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.view_item_open_banking_account))
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ProviderDetailsData
    }
}
