/*
 * Renders each ViewElement.ListOption as a radio cell and reports taps through the onItemSelected
 * callback given by the owner. The inflated root view is itself the CSCellRadioTitle, so binding
 * sets its label and checked state directly and installs a click listener that hands back the
 * bound option.
 */
package com.zaltelor.mobile.account.questions.details.view

import android.view.ViewGroup
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellRadioTitle
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class RadioOptionDelegate(
    private val onItemSelected: (ViewElement.ListOption) -> Unit,
) : AdapterDelegate<ViewElement.ListOption, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ViewElement.ListOption

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                LayoutIds.item_row_with_radio_button
            )
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ViewElement.ListOption, position: Int) {
        with(holder) {
            (containerView as CSCellRadioTitle).apply {
                setTextAndChecked(model.label, model.selected)
                // Each bind replaces the previous listener, so a recycled cell always reports the
                // option it now shows.
                setOnClickListener {
                    onItemSelected(model)
                }
            }
        }
    }
}
