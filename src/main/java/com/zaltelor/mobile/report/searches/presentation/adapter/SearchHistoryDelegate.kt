/*
 * Renders one search history entry, showing its date, provider and type, plus an icon when the
 * entry has several searches. isSuitable claims SearchHistoryItem values and createViewHolder
 * inflates the history layout. bindViewHolder also sets a bottom margin and a click listener that
 * passes the item's identifier to the callback given to the constructor.
 */
package com.zaltelor.mobile.report.searches.presentation.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchHistoryItem

/**
 * The callback may be null, in which case taps do nothing. It receives the identifier, which
 * SearchDetailMapperImpl takes from the entry's id.
 */
internal class SearchHistoryDelegate(
    private val onItemClick: ((Long) -> Unit)?
) : AdapterDelegate<SearchHistoryItem, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SearchHistoryItem, position: Int) {
        with(holder) {
            containerView.findViewById<TextView>(ViewIds.dateTextView)!!.text = model.date
            containerView.findViewById<TextView>(ViewIds.providerTextView)!!.text = model.provider
            containerView.findViewById<TextView>(ViewIds.typeTextView)!!.text = model.type
            containerView.findViewById<ImageView>(ViewIds.multipleSearchesIcon)!!
                .setVisibleOrGone(model.multipleSearches)

            (containerView.layoutParams as RecyclerView.LayoutParams).apply {
                // Only the last entry of a section has addBottomSpacing set, so only it gets the
                // margin_8dp bottom margin. Every other entry is reset to 0.
                val spacingBottom =
                    if (model.addBottomSpacing) containerView.context.getDimen(DimenIds.margin_8dp) else 0
                setMargins(0, 0, 0, spacingBottom)
            }.also { params ->
                containerView.layoutParams = params
            }
            // The listener is replaced on each bind, so a recycled view reports the identifier of
            // the item now bound to it.
            itemView.setOnClickListener {
                onItemClick?.invoke(model.identifier)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflateView(LayoutIds.item_search_history).let { ItemViewHolder(it) }

    override fun isSuitable(data: Any, position: Int): Boolean = data is SearchHistoryItem
}
