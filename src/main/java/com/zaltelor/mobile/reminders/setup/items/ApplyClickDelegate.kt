/*
 * Renders one apply-click row in a delegated list adapter. isSuitable claims
 * ApplyClickValueViewData items, createViewHolder inflates the row layout, and bindViewHolder
 * fills in the icon, title and description and wires two buttons. Each button passes the row's
 * applyClickId back to the owner through one of the two constructor callbacks, so the delegate
 * keeps no state of its own.
 */
package com.zaltelor.mobile.reminders.setup.items

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.presentation.view.model.ApplyClickValueViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import kotlinx.android.synthetic.main.item_row_apply_click_item.view.*

internal class ApplyClickDelegate(
    private val onSetReminder: (String) -> Unit,
    private val onRemoveApplyClick: (String) -> Unit
) : AdapterDelegate<ApplyClickValueViewData, ItemViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) =
        parent.inflateView(R.layout.item_row_apply_click_item).let {
            ItemViewHolder(it)
        }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ApplyClickValueViewData,
        position: Int
    ): Unit = holder.view.run {
        // The placeholder drawable is resolved from the model's resource id against the row's
        // context before the icon URL is loaded.
        icon.loadImageWithPlaceholder(model.iconUrl, ContextCompat.getDrawable(context, model.iconPlaceholder)!!)
        title.text = model.title
        description.text = model.description

        setCta.apply {
            setText(model.setReminderCtaLabel)
            setOnClickListener { onSetReminder(model.applyClickId) }
        }
        // Both buttons report the same applyClickId; only the callback differs, so the owner tells
        // setting from removing by which lambda fires.
        removeCta.apply {
            setText(model.removeReminderCtaLabel)
            setOnClickListener { onRemoveApplyClick(model.applyClickId) }
        }
    }

    override fun isSuitable(
        data: Any,
        position: Int
    ): Boolean = data is ApplyClickValueViewData
}
