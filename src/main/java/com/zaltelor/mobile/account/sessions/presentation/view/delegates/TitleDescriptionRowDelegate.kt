/*
 * Supplies detail rows for the session list: isSuitable matches SessionListItem.ItemDetail,
 * createViewHolder inflates the item_row_header layout, and bindViewHolder casts the root to
 * CSCellTitleDescription, so that layout's root must be that class.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDescription

/**
 * Renders SessionListItem.ItemDetail as a title-description cell with an icon; these rows take
 * no click action.
 */
internal class TitleDescriptionRowDelegate : AdapterDelegate<SessionListItem.ItemDetail, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.item_row_header, false)
        return ItemViewHolder(view)
    }

    /**
     * Title, description and icon are all set on each bind, which overwrites whatever a recycled
     * cell showed for a previous item.
     */
    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.ItemDetail, position: Int) {
        (holder.containerView as CSCellTitleDescription).apply {
            setTitle(model.title)
            setDescription(model.description)
            setIcon(model.drawableRes)
        }
    }

    /**
     * Only the runtime type decides the match; position is not consulted.
     */
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.ItemDetail
    }
}
