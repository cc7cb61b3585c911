/*
 * Builds the overview row holding a horizontal carousel of debt category cards, each drawn by
 * DebtOverviewCardDelegate in OVERVIEW mode. The carousel and its inner DelegateAdapter are
 * created once per row holder and registered with the shared ScrollStateHolder. Bind only replaces
 * the categories and restores the saved scroll position. clickListener is passed unchanged to
 * every card.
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
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewSectionViewData

class DebtOverviewCarouselDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val clickListener: (String, Map<String, String>) -> Unit
) : AdapterDelegate<DebtOverviewSectionViewData, ItemViewHolder>(), ScrollStateHolder.ScrollStateCallback {

    /**
     * Differs from the accounts carousel's key, keeping the two carousels' saved states apart.
     */
    override val scrollStateKey = "DebtOverviewCarousel"

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DebtOverviewSectionViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The layout root must be the RecyclerView; bind locates it by R.id.debtOverviewCarousel,
        // which findViewById matches on the view itself.
        val carousel = parent.inflateView(R.layout.item_debt_overview_section, false) as RecyclerView

        val adapter = DelegateAdapter<DebtOverviewItemViewData>(
            DelegateManager(
                DebtOverviewCardDelegate(OverviewViewMode.OVERVIEW, clickListener)
            )
        ).apply {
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
                    R.dimen.debt_overview_card_list_spacing
                ),
                false
            )
        )
        scrollStateHolder.trackScrollState(carousel, this)

        return ItemViewHolder(carousel)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: DebtOverviewSectionViewData,
        position: Int
    ) {
        with(holder.containerView.findViewById<RecyclerView>(R.id.debtOverviewCarousel)!!) {
            @Suppress("UNCHECKED_CAST")
            (adapter as DelegateAdapter<DebtOverviewItemViewData>).apply {
                setItems(model.categories)
            }
        }

        holder.itemView.tag = model.sectionId
        // Called after the new categories are set so the restored offset applies to the current
        // list.
        scrollStateHolder.restoreScrollState(
            holder.containerView.findViewById(R.id.debtOverviewCarousel),
            this
        )
    }
}
