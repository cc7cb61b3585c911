/*
 * Draws one bank account row in one of three looks held in the same view holder. An entry with no
 * provider id gets a title-only cell, an explicit isLoaded of false gets the loading cell, and
 * anything else gets the full, clickable cell. Each path sets the visibility of both
 * bankAccountCell and bankAccountCellLoading, so a recycled holder shows exactly one of them. Only
 * the full path attaches a click listener, and that listener passes the bound model to
 * onBankAccountClicked.
 */
package com.zaltelor.mobile.open_banking.accounts.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.drawable.DrawableResources
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.open_banking.accounts.BankAccountListener
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import kotlinx.android.synthetic.main.view_item_open_banking_account.*

class BankAccountDelegate(private val openBankingBankAccountsInteractionListener: BankAccountListener) : AdapterDelegate<BankAccountData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is BankAccountData

    override fun bindViewHolder(holder: ItemViewHolder, model: BankAccountData, position: Int) {
        // Entries without a provider id only show their name
        if (model.providerId != null) {
            // isLoaded is nullable, so null counts as loaded; for example, a provider with no
            // status gets the full cell, not the loading one.
            if (model.isLoaded == false) {
                bindLoadingAccount(holder, model)
            } else {
                bindFullAccount(holder, model)
            }
        } else {
            bindTitleOnly(holder, model)
        }
    }

    // Description, detail and icon are reset too, so a recycled holder keeps nothing of an earlier
    // full account.
    private fun bindTitleOnly(holder: ItemViewHolder, data: BankAccountData) {
        holder.bankAccountCellLoading.setVisibleOrGone(false)
        holder.bankAccountCell.setVisibleOrGone(true)
        // Clearing the listener stops a recycled holder from reporting an earlier full account
        // when the title-only row is tapped.
        holder.bankAccountCell.setOnClickListener(null)
        holder.bankAccountCell.setDescription(data.description)
        holder.bankAccountCell.setDetail(data.detail)
        holder.bankAccountCell.setIcon(null)
        holder.bankAccountCell.setTitle(data.providerName)
    }

    // The loading cell is hidden here and bankAccountCell is made visible again.
    private fun bindFullAccount(holder: ItemViewHolder, data: BankAccountData) {
        holder.bankAccountCellLoading.setVisibleOrGone(false)
        holder.bankAccountCell.setVisibleOrGone(true)
        holder.bankAccountCell.setDescription(data.description)
        // The lambda captures this bind's model, so each rebind replaces the data that a tap
        // reports.
        holder.bankAccountCell.setOnClickListener {
            openBankingBankAccountsInteractionListener.onBankAccountClicked(data)
        }
        // A null detail hides the detail a recycled holder showed before.
        holder.bankAccountCell.setDetail(data.detail)
        // The icon is set only when the logo URL is non-blank and the ic_bank drawable resolves;
        // that drawable then serves as the placeholder while the URL loads.
        if (data.providerLogo.isNotBlank()) {
            holder.context.getDrawable(DrawableResources.ic_bank)?.let {
                holder.bankAccountCell.setIconUrlWithPlaceholder(data.providerLogo, it)
            }
        }
        holder.bankAccountCell.setTitle(data.providerName)
    }

    private fun bindLoadingAccount(holder: ItemViewHolder, data: BankAccountData) {
        holder.bankAccountCellLoading.setVisibleOrGone(true)
        holder.bankAccountCell.setVisibleOrGone(false)
        // No click listener is attached on this path, and the clickable cell is gone while the row
        // is loading.
        holder.bankAccountCellLoading.setLoadingIndicator(true)
        holder.bankAccountCellLoading.setDescription(data.description)
        // This applies the same non-blank and drawable checks as the full path, but the image goes
        // to the loading cell.
        if (data.providerLogo.isNotBlank()) {
            holder.context.getDrawable(DrawableResources.ic_bank)?.let {
                holder.bankAccountCellLoading.loadImage(data.providerLogo, it)
            }
        }
        holder.bankAccountCellLoading.setTitle(data.providerName)
    }

    // All three looks come from this one layout, which contains both cells.
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(parent.inflateView(LayoutIds.view_item_open_banking_account))
}
