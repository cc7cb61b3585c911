/*
 * Supplies header rows for the session list by pairing a type check on SessionListItem.Title with
 * a holder whose root is a CSCellHeader. bindViewHolder casts to that class, so createViewHolder
 * and bindViewHolder must keep the same view type.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.design.cells.CSCellHeader

/**
 * Renders SessionListItem.Title as a header built in code rather than inflated, so there is no
 * layout resource.
 */
internal class HeaderRowDelegate : AdapterDelegate<SessionListItem.Title, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = CSCellHeader(parent.context)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.Title, position: Int) {
        (holder.containerView as CSCellHeader).setHeader(model.title)
    }

    /**
     * Matching is by type alone, so every Title in the list uses this delegate whatever its
     * position.
     */
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.Title
    }
}
