/*
 * Renders a CheckboxListViewData filter as a titled column of FilterCheckboxView rows and reports
 * any check change as a FilterInteraction carrying every currently checked tag. The last bound
 * model is kept in the item view's tag, and bindViewHolder compares against it. Rows are rebuilt
 * only when the option list differs. Otherwise the existing rows stay and just have their progress
 * hidden. Each row's listener reads the whole container at click time through getCheckedLabels, so
 * the reported value follows what the layout shows rather than the model the row was built from.
 */
package com.zaltelor.mobile.filter.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltelor.mobile.core.binding.getChildren
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.filters.viewdata.CheckboxListViewData
import com.zaltelor.mobile.filters.viewdata.FilterInteraction
import com.zaltelor.mobile.offers.results.filter.presentation.view.FilterCheckboxView

internal class CheckboxFilterAdapter(
    private val onCheckboxClick: (interaction: FilterInteraction) -> Unit
) : AdapterDelegate<CheckboxListViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is CheckboxListViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(LayoutResources.filter_checkbox))
    }

    @Suppress("ComplexMethod")
    override fun bindViewHolder(holder: BaseViewHolder, model: CheckboxListViewData, position: Int) {
        // The tag holds the model from this view's previous bind; on a fresh holder it is null, so
        // the comparison below is true and the rows are built.
        val previousModel = holder.itemView.tag as? CheckboxListViewData

        holder.itemView.findViewById<TextView>(ResourceIds.checkBoxTitle).text = model.title

        // Options are compared by equality, so a change in any option's label, count, checked or
        // enabled state rebuilds every row, while an equal list skips to the else branch.
        if (previousModel?.options != model.options) {
            holder.itemView.findViewById<LinearLayout>(ResourceIds.filterCheckboxes).removeAllViews()
            model.options.forEach {
                val checkBoxView = FilterCheckboxView(holder.itemView.context)
                checkBoxView.bind(
                    label = it.label,
                    checked = it.checked,
                    count = it.remainingOffers,
                    enabled = it.enabled,
                    id = it.id
                )

                // The listener ignores its arguments and collects the checked tags from the
                // container when it fires; model.id is the one captured when the rows were built.
                checkBoxView.setOnCheckChangedListener { _, _ ->
                    onCheckboxClick(
                        FilterInteraction(
                            filterId = model.id,
                            value = holder.itemView.findViewById<LinearLayout>(ResourceIds.filterCheckboxes).getCheckedLabels()
                        )
                    )
                }
                holder.itemView.findViewById<LinearLayout>(ResourceIds.filterCheckboxes).addView(checkBoxView)
            }
        } else {
            // With unchanged options the rows are kept, and the cast assumes every child of the
            // container is a FilterCheckboxView added by the branch above.
            holder.itemView.findViewById<LinearLayout>(ResourceIds.filterCheckboxes).getChildren<View>().forEach {
                (it as FilterCheckboxView).showProgress(false)
            }
        }

        // Stored last so the next bind of this view compares against this model.
        holder.itemView.tag = model
    }

    // Tags of the checked boxes, in layout order
    private fun LinearLayout.getCheckedLabels(): List<String> {
        return getChildren<View>()
            .filter { (it as FilterCheckboxView).findViewById<CheckBox>(ResourceIds.filterCheckboxItem).isChecked }
            .map { (it as FilterCheckboxView).findViewById<CheckBox>(ResourceIds.filterCheckboxItem).tag.toString() }
            .toList()
    }
}
