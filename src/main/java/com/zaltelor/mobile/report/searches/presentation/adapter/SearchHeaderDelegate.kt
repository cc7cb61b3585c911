package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.recycler.adapter.AdapterDelegate
import com.zaltelor.mobile.core.recycler.adapter.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflate
import com.zaltelor.mobile.resources8.LayoutIds
import com.zaltelor.mobile.resources8.ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchHeaderItem

/**
 * Shows a section's title and description above its search entries.
 */
internal class SearchHeaderDelegate : AdapterDelegate<SearchHeaderItem, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SearchHeaderItem, position: Int) {
        with(holder) {
            containerView.findViewById<TextView>(ViewIds.titleTextView).text = model.title
            containerView.findViewById<TextView>(ViewIds.descriptionTextView).text = model.description
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflate(LayoutIds.item_search_header).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchHeaderItem
}
