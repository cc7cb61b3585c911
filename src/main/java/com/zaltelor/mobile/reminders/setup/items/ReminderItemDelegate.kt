/*
 * Renders a tappable reminder row. isSuitable claims ReminderValueViewData items, createViewHolder
 * inflates the row layout, and bindViewHolder copies the title, description and icon into the
 * cell. A tap reports the row's reminderId through onItemSelected.
 */
package com.zaltelor.mobile.reminders.setup.items

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDetail
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.presentation.view.model.ReminderValueViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class ReminderItemDelegate(
    private val onItemSelected: (String) -> Unit
) : AdapterDelegate<ReminderValueViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ReminderValueViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflateView(R.layout.item_row_reminder_item).let {
            ItemViewHolder(it)
        }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ReminderValueViewData,
        position: Int
    ) = with(holder.view as CSCellTitleDetail) {
        setTitle(model.title)
        setDescription(model.description)
        setIcon(model.icon)
        setOnClickListener { onItemSelected(model.reminderId) }
    }
}
