/*
 * Renders a month heading in a RecyclerView list built from adapter delegates. isSuitable claims
 * only SearchMonthViewData entries, createViewHolder inflates the month layout, and bindViewHolder
 * writes the month name and sets the row's top margin. The margin is written on every bind,
 * including a zero value, so a recycled view never keeps spacing from the item it showed before.
 */
package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchMonthViewData

internal class SearchDetailMonthDelegate : AdapterDelegate<SearchMonthViewData, ItemViewHolder>() {

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: SearchMonthViewData,
        position: Int
    ) {
        with(holder) {
            // The !! throws if the inflated layout has no searchDetailTitle view.
            containerView.findViewById<TextView>(ViewIds.searchDetailTitle)!!.text = model.monthName
            // The spacing is handled by margins because the first item can be a month item that should not have the spacing at the
            // top
            (containerView.layoutParams as RecyclerView.LayoutParams).apply {
                // SearchMapperImpl sets addSpacing false only for the first month (index 0), so
                // that month gets a top margin of 0 and each later month gets the margin_8dp
                // dimension.
                val spacingTop = if (model.addSpacing) containerView.context.getDimen(DimenIds.margin_8dp) else 0
                setMargins(0, spacingTop, 0, 0)
            }.also { params ->
                containerView.layoutParams = params
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder = parent.inflateView(
        LayoutIds.item_search_detail_month
    ).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchMonthViewData
}
