/*
 * Shows a SortingViewData as a spinner of option labels and reports the picked option's id as a
 * SortingInteraction. bindViewHolder rebuilds the spinner's ArrayAdapter only when the option list
 * or the sorted-by id differs from the model stored in the item view's tag. It detaches the
 * selection listener, swaps the adapter, sets the selection, then attaches a new listener, in that
 * order. bindSortingListener maps a spinner position back into model.sortingOptions, so adapter
 * positions and option indices must stay aligned.
 */
package com.zaltelor.mobile.filter.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.filters.viewdata.SortingInteraction
import com.zaltelor.mobile.filters.viewdata.SortingViewData

internal class SortingFilterAdapter(
    private val onSortingSelectedListener: (interaction: SortingInteraction) -> Unit
) : AdapterDelegate<SortingViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SortingViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(LayoutResources.filter_sorting))
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: SortingViewData, position: Int) {

        val previousModel = holder.itemView.tag as? SortingViewData

        if (previousModel?.sortingOptions != model.sortingOptions || previousModel?.sortedBy != model.sortedBy) {
            // Cleared first so that swapping the adapter and setting the selection below are not
            // reported through a listener from an earlier bind.
            holder.itemView.findViewById<Spinner>(ResourceIds.sortingSpinner).onItemSelectedListener = null
            ArrayAdapter(
                holder.context,
                android.R.layout.simple_spinner_item,
                model.sortingOptions.map { it.label }
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                holder.itemView.findViewById<Spinner>(ResourceIds.sortingSpinner).adapter = adapter

                // indexOfFirst gives -1 when no option has the sortedBy id; for options with ids
                // a, b, c and sortedBy b it gives 1.
                val sortByIndex = model.sortingOptions
                    .indexOfFirst { it.id == model.sortedBy }

                holder.itemView.findViewById<Spinner>(ResourceIds.sortingSpinner)
                    .setSelection(sortByIndex, false)

                bindSortingListener(model, holder.itemView.findViewById(ResourceIds.sortingSpinner))
            }
        }
        holder.itemView.tag = model
    }

    private fun bindSortingListener(model: SortingViewData, spinner: Spinner) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the list captured at bind time, the same list the adapter's
                // labels were mapped from.
                onSortingSelectedListener(SortingInteraction(model.sortingOptions[position].id))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
