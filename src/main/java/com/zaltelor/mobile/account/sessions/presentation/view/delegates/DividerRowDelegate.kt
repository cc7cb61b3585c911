/*
 * Supplies divider rows for the session list: isSuitable claims any SessionListItem.DividerItem,
 * createViewHolder inflates the divider layout, and binding does nothing because the row shows no
 * model data.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView

internal class DividerRowDelegate : AdapterDelegate<SessionListItem.DividerItem, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.item_row_divider, false)
        return ItemViewHolder(view)
    }

    /**
     * With nothing bound, a recycled divider holder needs no reset before it is reused for another
     * divider.
     */
    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.DividerItem, position: Int) {
        // Nothing to do here
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.DividerItem
    }
}
