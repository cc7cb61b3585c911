/*
 * Supplies clickable item rows for the session list: isSuitable matches SessionListItem.Item,
 * createViewHolder inflates the item_row_with_label layout, and bindViewHolder fills a
 * CSCellTitleDetail with title, description, detail and icon before wiring the tap action.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDetail

/**
 * Renders a SessionListItem.Item as a title-detail cell; taps pass the bound item to the
 * supplied action.
 */
internal class TitleDetailRowDelegate(
    private val action: (SessionListItem.Item) -> Unit,
) : AdapterDelegate<SessionListItem.Item, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(LayoutIds.item_row_with_label, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: SessionListItem.Item, position: Int) {
        (holder.containerView as CSCellTitleDetail).apply {
            setTitle(model.title)
            setDescription(model.description)
            // The detail text comes from the model's value field.
            setDetail(model.value)
            setIcon(model.drawableRes)
            // A new listener on each bind captures the current model, so a recycled cell passes
            // the item it now shows to the action.
            setOnClickListener { action(model) }
            // Enabled state is set on every bind so a recycled cell does not keep the state of its
            // previous item.
            isEnabled = model.isEnabled
        }
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SessionListItem.Item
    }
}
