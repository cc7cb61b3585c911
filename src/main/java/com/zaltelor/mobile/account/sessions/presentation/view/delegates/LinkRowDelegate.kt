/*
 * Supplies link rows for the session list: isSuitable matches SessionListItem.Action,
 * createViewHolder inflates the link layout, and bindViewHolder casts the root view to CSLink, so
 * that layout's root must be that class.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.special.CSLink

/**
 * Renders a SessionListItem.Action as a link row; the supplied action runs with the bound item
 * on each tap.
 */
internal class LinkRowDelegate(
    private val action: (SessionListItem.Action) -> Unit,
) : AdapterDelegate<SessionListItem.Action, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.item_row_link, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.Action, position: Int) {
        (holder.containerView as CSLink).apply {
            text = model.title
            // The listener is replaced on each bind and captures the current model, so a recycled
            // view reports the item it now shows rather than an earlier one.
            setOnClickListener { action(model) }
            // Enabled state is set on every bind so a recycled view does not keep the state of the
            // item it showed before.
            isEnabled = model.isEnabled
        }
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.Action
    }
}
