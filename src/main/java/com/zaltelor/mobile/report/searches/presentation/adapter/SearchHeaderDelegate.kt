/*
 * Renders a section heading for the searches list: the delegate claims SearchHeaderItem values,
 * inflates the header layout and writes the item's title and description into two text views on
 * each bind.
 */
package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchHeaderItem

internal class SearchHeaderDelegate : AdapterDelegate<SearchHeaderItem, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SearchHeaderItem, position: Int) {
        with(holder) {
            containerView.findViewById<TextView>(ViewIds.titleTextView)!!.text = model.title
            // SearchDetailMapperImpl emits one header per non-null section, before that section's
            // entries or its empty message.
            containerView.findViewById<TextView>(ViewIds.descriptionTextView)!!.text = model.description
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflateView(LayoutIds.item_search_header).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchHeaderItem
}
