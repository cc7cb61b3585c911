package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.recycler.adapter.AdapterDelegate
import com.zaltelor.mobile.core.recycler.adapter.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflate
import com.zaltelor.mobile.resources8.LayoutIds
import com.zaltelor.mobile.resources8.ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchEmptyItem

/**
 * Shows the section's no-items message when a search section has no entries.
 */
internal class SearchEmptyDelegate : AdapterDelegate<SearchEmptyItem, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SearchEmptyItem, position: Int) {
        with(holder) {
            containerView.findViewById<TextView>(ViewIds.messageTextView).text = model.message
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflate(LayoutIds.item_search_empty).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchEmptyItem
}
