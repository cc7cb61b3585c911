package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDescription

/**
 * Renders SessionListItem.ItemDetailItem as a title-description cell with an icon; these rows take
 * no click action.
 */
internal class TitleDescriptionRowDelegate : AdapterDelegate<SessionListItem.ItemDetailItem, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.item_row_header, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.ItemDetailItem, position: Int) {
        (holder.containerView as CSCellTitleDescription).apply {
            title = model.title
            description = model.description
            icon = model.drawableRes
        }
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.ItemDetailItem
    }
}
