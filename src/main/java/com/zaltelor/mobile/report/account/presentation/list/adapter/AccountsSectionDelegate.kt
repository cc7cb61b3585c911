/*
 * Renders an AccountsListViewData row as a horizontal carousel of account cards and offer CTA
 * cards. createViewHolder builds the inner RecyclerView once per holder and wires a
 * DelegateAdapter with AccountCardAdapter, OffersCtaAdapter and the three click callbacks.
 * bindViewHolder then only swaps that adapter's items. All carousels made by one delegate share
 * one view pool.
 */
package com.zaltelor.mobile.report.account.presentation.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsListViewData
import com.zaltelor.mobile.report.overview.adapter.AccountCardAdapter
import com.zaltelor.mobile.report.overview.adapter.OffersCtaAdapter
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOverviewBase

class AccountsSectionDelegate(
    private val accountClickListener: (AccountItemViewData) -> Unit,
    private val offersCtaClickListener: (url: String, ctaId: String) -> Unit,
    private val dismissOffersCtaListener: (ctaId: String) -> Unit
) : AdapterDelegate<AccountsListViewData, ItemViewHolder>() {

    /**
     * Shared by every carousel this delegate creates, so cards scrolled out of one carousel can be
     * reused by another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AccountsListViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: AccountsListViewData, position: Int) {
        // The id is looked up from the holder's root, which is the inflated RecyclerView itself;
        // the cast below holds because createViewHolder installed a DelegateAdapter.
        val recyclerView = holder.containerView.findViewById<RecyclerView>(R.id.accountsCarousel)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as DelegateAdapter<AccountOverviewBase>
        adapter.setItems(model.accounts)
        adapter.notifyDataSetChanged()
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val recyclerView = parent.inflateView(
            R.layout.item_accounts_section
        ) as RecyclerView
        val adapter = DelegateAdapter(
            DelegateManager(
                AccountCardAdapter(accountClickListener),
                OffersCtaAdapter(offersCtaClickListener, dismissOffersCtaListener)
            )
        )
        // Stable ids let RecyclerView match items across the notifyDataSetChanged in
        // bindViewHolder instead of treating every card as new.
        adapter.setHasStableIds(true)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            setRecycledViewPool(recycledViewPool)
            // Declares that the carousel's size does not depend on its items, and stops it from
            // taking part in nested scrolling.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            val dimen = context.resources.getDimensionPixelSize(R.dimen.account_card_list_spacing)
            addItemDecoration(SpacingRightDecoration(dimen, false))
        }
        return ItemViewHolder(recyclerView)
    }
}
