/*
 * Binds a ToggleFilterViewData to a labelled switch and reports each toggle as a FilterInteraction
 * carrying the new checked state. While a change is pending, the switch is swapped for a progress
 * bar: the listener shows the bar and the next bind hides it again. The switch, label and listener
 * are reset only when title, value or enabled differ from the model kept in the item view's tag.
 */
package com.zaltelor.mobile.filter.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.filters.viewdata.FilterInteraction
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData

internal class ToggleFilterAdapter(
    private val onToggleClick: (interaction: FilterInteraction) -> Unit
) : AdapterDelegate<ToggleFilterViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ToggleFilterViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(LayoutResources.filter_toggle))
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: ToggleFilterViewData, position: Int) {
        val previousModel = holder.itemView.tag as? ToggleFilterViewData

        // Every bind clears the pending state, even when nothing else changed, so any new model
        // arriving after a toggle brings the switch back.
        holder.itemView.setProgressVisible(false)

        if (previousModel.hasToggleChanged(model)) {
            // Detach the previous listener so updating the state does not report a user toggle
            holder.itemView.findViewById<Switch>(ResourceIds.filterToggle).setOnCheckedChangeListener(null)
            // Set while no listener is attached, so a model whose value differs from the switch
            // does not raise a new interaction.
            holder.itemView.findViewById<Switch>(ResourceIds.filterToggle).isChecked = model.value
            holder.itemView.findViewById<Switch>(ResourceIds.filterToggle).isEnabled = model.enabled
            holder.itemView.findViewById<TextView>(ResourceIds.filterToggleLabel).text = model.title

            holder.itemView.findViewById<Switch>(ResourceIds.filterToggle)
                .setOnCheckedChangeListener { _, isChecked ->
                    holder.itemView.setProgressVisible(true)
                    onToggleClick(FilterInteraction(filterId = model.id, value = isChecked))
                }
        }
        holder.itemView.tag = model
    }

    /**
     * With a null receiver each comparison is against null, so a first bind always counts as
     * changed and builds the listener.
     */
    private fun ToggleFilterViewData?.hasToggleChanged(model: ToggleFilterViewData) =
        this?.title != model.title
            || this?.value != model.value
            || this?.enabled != model.enabled

    /**
     * The switch and the progress bar are shown one at a time; passing true hides the switch and
     * shows the bar.
     */
    private fun View.setProgressVisible(isProgressBarVisible: Boolean) {
        findViewById<Switch>(ResourceIds.filterToggle).setVisibleOrGone(!isProgressBarVisible)
        findViewById<ProgressBar>(ResourceIds.filterToggleProgressBar).setVisibleOrGone(isProgressBarVisible)
    }
}
