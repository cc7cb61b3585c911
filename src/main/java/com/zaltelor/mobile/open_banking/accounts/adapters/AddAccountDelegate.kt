/*
 * Renders the add-account row that stands for EmptyAccountsSection and forwards taps on its link
 * cell to the listener's onAddAccountClicked.
 */
package com.zaltelor.mobile.open_banking.accounts.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.open_banking.accounts.BankAccountListener
import com.zaltelor.mobile.open_banking.accounts.view.data.EmptyAccountsSection
import kotlinx.android.synthetic.main.layout_header_add_account_item.*

class AddAccountDelegate(private val openBankingBankAccountsInteractionListener: BankAccountListener) : AdapterDelegate<EmptyAccountsSection, ItemViewHolder>() {

    // Because the model is a single object, each occurrence of EmptyAccountsSection in the outer
    // list yields one such row.
    override fun isSuitable(data: Any, position: Int): Boolean = data is EmptyAccountsSection

    override fun bindViewHolder(holder: ItemViewHolder, model: EmptyAccountsSection, position: Int) {
        // The click listener is set again on every bind, replacing any earlier one; the model
        // carries no data that is used here.
        holder.linkAccountCell.setOnClickListener {
            openBankingBankAccountsInteractionListener.onAddAccountClicked()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(parent.inflateView(LayoutIds.layout_header_add_account_item))
}
