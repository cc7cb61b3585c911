/*
 * Shows a horizontal carousel of insight cards as one row of an outer list. createViewHolder
 * builds a nested RecyclerView with its own DelegateAdapter around InsightDelegate and registers
 * it with scrollStateHolder. bindViewHolder pushes the section's insights into that inner adapter,
 * then asks scrollStateHolder to restore the carousel's offset under scrollStateKey. clickListener
 * goes unchanged to InsightDelegate, so card taps reach the owner directly.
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
import com.zaltelor.mobile.report.overview.presentation.view.model.InsightItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.InsightsSectionViewData

internal class InsightsCarouselDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val clickListener: (String, String) -> Unit
) : AdapterDelegate<InsightsSectionViewData, ItemViewHolder>(), ScrollStateHolder.ScrollStateCallback {

    /**
     * Always the same constant, so every insights carousel uses the same key in
     * scrollStateHolder.
     */
    override val scrollStateKey: String = INSIGHTS_CAROUSEL_ID

    override fun bindViewHolder(holder: ItemViewHolder, model: InsightsSectionViewData, position: Int) {
        val rvInsights = holder.containerView.findViewById<RecyclerView>(R.id.insightsCarousel)!!
        // The unchecked cast relies on createViewHolder having installed a DelegateAdapter of
        // InsightItemViewData on this RecyclerView.
        val adapter = rvInsights.adapter as DelegateAdapter<InsightItemViewData>
        adapter.setItems(model.insights)
        // The tag is rewritten on each bind, so a recycled row never keeps another section's id.
        holder.itemView.tag = model.sectionId
        // Restoring after setItems lets the saved offset apply to the items now in the adapter.
        scrollStateHolder.restoreScrollState(holder.containerView.findViewById(R.id.insightsCarousel), this)
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The layout's root view must itself be a RecyclerView, or this cast throws.
        val rv = parent.inflateView(R.layout.item_insight_section, false) as RecyclerView

        val insightsDelegate =
            DelegateAdapter(DelegateManager(InsightDelegate(clickListener))).apply {
                // Stable ids are requested before the adapter is attached, because RecyclerView
                // rejects this change once the adapter has observers.
                setHasStableIds(true)
            }

        rv.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = insightsDelegate
            setHasFixedSize(true)
            // With nested scrolling off, the carousel does not pass its scroll to the outer
            // scrolling parent.
            isNestedScrollingEnabled = false
            addItemDecoration(
                SpacingRightDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.insight_card_list_spacing),
                    false
                )
            )
        }

        // Tracking is registered once per created holder, while restoring happens on every bind.
        scrollStateHolder.trackScrollState(rv, this)

        return ItemViewHolder(rv)
    }

    override fun isSuitable(any: Any, position: Int): Boolean {
        return any is InsightsSectionViewData
    }

    companion object {
        private const val INSIGHTS_CAROUSEL_ID = "InsightsCarousel"
    }
}
