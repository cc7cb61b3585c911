/*
 * Renders radio-button rows in a delegate-based list. Only RadioRowViewData items are accepted;
 * each gets a view inflated from the radio row layout, and binding writes the row's title and
 * selected flag into that view and forwards clicks to the constructor callback.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.view.ViewGroup
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellRadioTitle

internal class RadioOptionDelegate(
    private val onItemSelected: (RowViewData.RadioRowViewData) -> Unit
) : AdapterDelegate<RowViewData.RadioRowViewData, ItemViewHolder>() {

    /**
     * Matches by type alone, so the position argument is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is RowViewData.RadioRowViewData
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: RowViewData.RadioRowViewData,
        position: Int
    ) {
        // The cast requires the inflated layout's root to be a CSCellRadioTitle; any other root
        // throws ClassCastException at bind time.
        with(holder.containerView as CSCellRadioTitle) {
            // The listener is replaced on every bind, so a recycled view reports the model it was
            // last bound to.
            setOnClickListener { onItemSelected(model) }
            setTextAndChecked(text = model.title, isChecked = model.selected)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutIds.item_row_with_radio_button))
    }
}
