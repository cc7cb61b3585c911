/*
 * Renders a RadioButtonListViewData filter as a titled FilterRadioGroup and forwards the chosen
 * value, paired with the filter id, as a FilterInteraction. The previously bound model lives in
 * the item view's tag. The group's buttons are rebuilt only when the option list differs from that
 * model's, while the title is rewritten on every bind.
 */
package com.zaltelor.mobile.filter.adapters

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.filters.viewdata.FilterInteraction
import com.zaltelor.mobile.filters.viewdata.RadioButtonListViewData
import com.zaltelor.mobile.offers.results.filter.presentation.view.radio.FilterRadioGroup

internal class RadioFilterAdapter(
    private val onRadioButtonClick: (interaction: FilterInteraction) -> Unit
) : AdapterDelegate<RadioButtonListViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is RadioButtonListViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(LayoutResources.filter_radiogroup))
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: RadioButtonListViewData, position: Int) {
        val previousModel = holder.itemView.tag as? RadioButtonListViewData
        holder.itemView.findViewById<TextView>(ResourceIds.radioTitle).text = model.title

        // On a first bind previousModel is null, so the comparison is true and the buttons are
        // built; equal option lists leave the existing buttons and listener untouched.
        if (previousModel?.options != model.options) {
            holder.itemView.findViewById<FilterRadioGroup>(ResourceIds.filterRadioGroup).removeAllViews()
            model.options.forEach {
                holder.itemView.findViewById<FilterRadioGroup>(ResourceIds.filterRadioGroup)
                    .addRadioButton(it.id, it.label, it.checked, it.remainingOffers, it.enabled)
                // The listener is reassigned on each pass, and each assignment captures this
                // model's id; with an empty option list no listener is assigned at all.
                holder.itemView.findViewById<FilterRadioGroup>(ResourceIds.filterRadioGroup).radioButtonClickListener = { value ->
                    onRadioButtonClick(
                        FilterInteraction(
                            filterId = model.id,
                            value = value
                        )
                    )
                }
            }
        }
        holder.itemView.tag = model
    }
}
