/*
 * Supplies body-text rows for the session list: isSuitable matches SessionListItem.Description,
 * createViewHolder inflates the item_row_body layout, and bindViewHolder casts the root to
 * CSCellValue, so that layout's root must be that class.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellValue

/**
 * Renders SessionListItem.Description as a value cell; only its description is shown.
 */
internal class ValueRowDelegate : AdapterDelegate<SessionListItem.Description, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.item_row_body, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.Description, position: Int) {
        (holder.containerView as CSCellValue).apply {
            // The value is set on every bind, so a recycled cell shows this item's description and
            // not a previous one.
            setValue(model.description)
        }
    }

    /**
     * A type check alone decides the match; position is unused.
     */
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.Description
    }
}
