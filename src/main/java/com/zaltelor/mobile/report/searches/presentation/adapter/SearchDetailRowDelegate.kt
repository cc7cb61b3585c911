/*
 * Renders one label and value row of a search detail list. isSuitable claims
 * SearchItemRowViewData, createViewHolder inflates the row layout, and bindViewHolder fills the
 * label, value and optional date, then sets the bottom padding and divider visibility from the
 * model's flags. Each property it touches is written on every bind, whether on or off, so reused
 * views never keep a previous row's state.
 */
package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchItemRowViewData

internal class SearchDetailRowDelegate : AdapterDelegate<SearchItemRowViewData, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SearchItemRowViewData, position: Int) {
        with(holder) {
            containerView.findViewById<TextView>(ViewIds.searchLabel)!!.text = model.title
            containerView.findViewById<TextView>(ViewIds.searchValue)!!.text = model.value
            // An empty date hides the date view. SearchMapperImpl fills the date only on the first
            // row of each detail group, so later rows in that group show no date.
            containerView.findViewById<TextView>(ViewIds.searchDate)!!.apply { setVisibleOrGone(model.date.isNotEmpty()) }
                .text = model.date
            val spacingBottom = if (model.addSpacing) {
                containerView.context.getDimen(DimenIds.searches_detail_item_spacing)
            } else 0
            // setPadding replaces all four sides, so any left, top or right padding the layout
            // defines on the value view is set to zero here.
            containerView.findViewById<TextView>(ViewIds.searchValue)!!.setPadding(
                0,
                0,
                0,
                spacingBottom
            )
            // The divider appears only when addDivider is set, which SearchMapperImpl sets on the
            // final row of a month's last detail group.
            containerView.findViewById<View>(ViewIds.divider)!!.setVisibleOrGone(model.addDivider)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder = parent.inflateView(
        LayoutIds.item_search_detail_row
    ).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchItemRowViewData
}
