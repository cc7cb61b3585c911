/*
 * Renders CountryCallingCodeViewData items as radio-title rows and passes a tapped row's model to
 * the onItemSelected callback given at construction; a delegate list hands it any item of that
 * type.
 */
package com.zaltelor.mobile.account.countrycallingcodes.presentation.view.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodeViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellRadioTitle

class CountryCallingCodeAdapter(
    private val onItemSelected: (CountryCallingCodeViewData) -> Unit
) : AdapterDelegate<CountryCallingCodeViewData, ItemViewHolder>() {

    /**
     * Position is ignored, so every CountryCallingCodeViewData is claimed wherever it sits in the
     * list.
     */
    override fun isSuitable(data: Any, position: Int) = data is CountryCallingCodeViewData

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: CountryCallingCodeViewData,
        position: Int
    ) {
        (holder.itemView as? CSCellRadioTitle)?.let {
            // If the inflated root is not a CSCellRadioTitle, binding is skipped silently and the
            // row keeps whatever it showed before.
            it.setTextAndChecked(model.title, model.isSelected)
            // The listener captures the model bound here, so a recycled row reports the item it
            // currently shows, not an earlier one.
            it.setOnClickListener { onItemSelected(model) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(R.layout.item_row_with_radio_button))
}
