/*
 * Renders the message shown when a search section has no entries: the delegate claims
 * SearchEmptyItem values, inflates the empty layout and copies the item's message into its text
 * view on each bind.
 */
package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchEmptyItem

internal class SearchEmptyDelegate : AdapterDelegate<SearchEmptyItem, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SearchEmptyItem, position: Int) {
        with(holder) {
            // SearchDetailMapperImpl builds this item from the section's noItemsMessage when the
            // section's item list is null or empty.
            containerView.findViewById<TextView>(ViewIds.messageTextView)!!.text = model.message
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflateView(LayoutIds.item_search_empty).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchEmptyItem
}
