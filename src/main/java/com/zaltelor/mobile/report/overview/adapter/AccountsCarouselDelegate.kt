/*
 * Builds one row of the overview list that holds a horizontally scrolling carousel of account
 * cards and offer prompts, and keeps that carousel's scroll offset across rebinds.
 * createViewHolder makes a new inner DelegateAdapter for each row, combining AccountCardAdapter
 * and OffersCtaAdapter, and registers the carousel with the shared ScrollStateHolder once.
 * bindViewHolder then pushes the section's accounts into that inner adapter and asks the holder to
 * restore the saved scroll state. All setup therefore happens at creation, and binding only swaps
 * data.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.presentation.adapterdelegates.ScrollStateHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOverviewBase
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountsSectionViewData

class AccountsCarouselDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val accountClickListener: (AccountItemViewData) -> Unit,
    private val offersCtaClickListener: (String, String) -> Unit,
    private val dismissOffersCtaListener: (String) -> Unit
) : AdapterDelegate<AccountsSectionViewData, ItemViewHolder>(), ScrollStateHolder.ScrollStateCallback {

    /**
     * Key this delegate exposes as its ScrollStateCallback; the debt carousel uses a different
     * string, so the two carousels' saved states stay apart.
     */
    override val scrollStateKey = "AccountsCarousel"

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AccountsSectionViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The cast requires the layout's root to be the RecyclerView itself; bind later finds it
        // by R.id.accountsCarousel, which works because findViewById also matches the view it is
        // called on.
        val carousel = parent.inflateView(R.layout.item_accounts_section, false) as RecyclerView

        val adapter = DelegateAdapter<AccountOverviewBase>(
            DelegateManager(
                AccountCardAdapter(accountClickListener),
                OffersCtaAdapter(offersCtaClickListener, dismissOffersCtaListener)
            )
        ).apply {
            // Stable ids make RecyclerView rely on the inner adapter returning the same id for the
            // same item across updates.
            setHasStableIds(true)
        }

        carousel.layoutManager = LinearLayoutManager(
            carousel.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        carousel.adapter = adapter
        carousel.setHasFixedSize(true)
        // Scrolling inside the carousel is not passed on to the enclosing list as nested
        // scrolling.
        carousel.isNestedScrollingEnabled = false
        carousel.addItemDecoration(
            SpacingRightDecoration(
                carousel.context.resources.getDimensionPixelSize(
                    R.dimen.account_card_list_spacing
                ),
                false
            )
        )
        // Called once per created holder rather than in bind, so rebinding a recycled row does not
        // register the same carousel again.
        scrollStateHolder.trackScrollState(carousel, this)

        return ItemViewHolder(carousel)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: AccountsSectionViewData,
        position: Int
    ) {
        with(holder.containerView.findViewById<RecyclerView>(R.id.accountsCarousel)!!) {
            @Suppress("UNCHECKED_CAST")
            (adapter as DelegateAdapter<AccountOverviewBase>).apply {
                setItems(model.accounts)
                notifyDataSetChanged()
            }
        }

        holder.itemView.tag = model.sectionId
        // Restoring after setItems and notifyDataSetChanged applies the saved offset to the list
        // just loaded rather than the previous one.
        scrollStateHolder.restoreScrollState(
            holder.containerView.findViewById(R.id.accountsCarousel),
            this
        )
    }
}
