/*
 * Renders one titled section whose body is a nested vertical list of bank account rows.
 * createViewHolder inflates the section layout and gives the nested RecyclerView its own
 * DelegateAdapter, backed by a BankAccountDelegate that shares this delegate's listener.
 * bindViewHolder then sets the header text, hands the section's accounts to that nested adapter
 * and shows or hides the header. Taps on account rows therefore reach the listener through the
 * nested delegate, not through this class.
 */
package com.zaltelor.mobile.open_banking.accounts.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.hide
import com.zaltelor.mobile.core.binding.show
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.open_banking.accounts.BankAccountListener
import com.zaltelor.mobile.open_banking.accounts.view.data.AccountsSectionData
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import kotlinx.android.synthetic.main.layout_open_banking_accounts.*
import kotlinx.android.synthetic.main.layout_open_banking_accounts.view.*

class AccountSectionDelegate(private val openBankingBankAccountsInteractionListener: BankAccountListener) : AdapterDelegate<AccountsSectionData, ItemViewHolder>() {

    // Matching is by type alone, and the position is ignored.
    override fun isSuitable(data: Any, position: Int): Boolean = data is AccountsSectionData

    override fun bindViewHolder(holder: ItemViewHolder, model: AccountsSectionData, position: Int) {
        holder.headerCell.setHeader(model.sectionName)
        val bankAccountList = holder.bankAccountList
        val adapter = bankAccountList.adapter
        // The nested list always gets its adapter in createViewHolder
        @Suppress("UNCHECKED_CAST")
        val typedAdapter = adapter as DelegateAdapter<BankAccountData>
        // The accounts are handed over on every bind, so a recycled holder is given the current
        // section's list rather than keeping an earlier one.
        typedAdapter.setItems(model.accounts)
        // hideSection affects only the header cell, and the nested list is still bound; for
        // example, an empty unsupported section shows no header and no rows.
        if (model.hideSection) {
            holder.headerCell.hide()
        } else {
            holder.headerCell.show()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.layout_open_banking_accounts)
        // Each view holder gets its own DelegateManager and BankAccountDelegate, so nested lists
        // share no adapter state.
        val delegateManager = DelegateManager(BankAccountDelegate(openBankingBankAccountsInteractionListener))
        view.bankAccountList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = DelegateAdapter(delegateManager)
            // This tells RecyclerView that adapter content changes don't change the list's own
            // size.
            setHasFixedSize(true)
            // With nested scrolling off, scroll gestures are left to the outer list instead of
            // being coordinated with the nested one.
            isNestedScrollingEnabled = false
        }
        return ItemViewHolder(view)
    }
}
