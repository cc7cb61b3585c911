/*
 * Adapter delegate that draws each RowViewData.TitleWithSwitchRowViewData as a cell with a title
 * and a switch. createViewHolder inflates item_row_with_switch. bindViewHolder sets the title,
 * description, switch state, icon and enabled flag from the model, and a click anywhere on the
 * cell calls the constructor's action with that model.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleSwitch

public class TitleSwitchRowDelegate(
    private val action: (RowViewData.TitleWithSwitchRowViewData) -> Unit
) : AdapterDelegate<RowViewData.TitleWithSwitchRowViewData, ItemViewHolder>() {
    public override
            fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(LayoutIds.item_row_with_switch))

    override fun bindViewHolder(holder: ItemViewHolder, model: RowViewData.TitleWithSwitchRowViewData, position: Int) {
        (holder.itemView as CSCellTitleSwitch).run {
            setTitle(model.title)
            setDescription(model.description)
            // The switch is set from model.value on every bind, so a recycled cell never shows the
            // state left over from an earlier row.
            setSwitchChecked(model.value)
            setIcon(model.drawableRes)
            // The callback gets the model as it was bound, so its value is the state bound before
            // the click, not any state the switch shows afterwards.
            setOnClickListener {
                action(model)
            }
            isEnabled = model.enabled
        }
    }

    /**
     * Claims any TitleWithSwitchRowViewData by type.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is RowViewData.TitleWithSwitchRowViewData
}
