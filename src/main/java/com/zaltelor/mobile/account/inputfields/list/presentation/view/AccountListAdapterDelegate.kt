/*
 * Renders each Option as a radio-title cell row and reports taps back through the onItemSelected
 * callback. The delegate claims any Option item, inflates the radio row layout, and on bind copies
 * the option's label and selected flag into the cell.
 */
package com.zaltelor.mobile.account.inputfields.list.presentation.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.api.domain.model.Option
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellRadioTitle
import kotlinx.android.extensions.LayoutContainer
import android.view.View

class AccountListAdapterDelegate(
    private val onItemSelected: (Option) -> Unit
) : AdapterDelegate<Option, AccountListAdapterDelegate.RadioViewHolder>() {

    override fun bindViewHolder(holder: RadioViewHolder, model: Option, position: Int) {
        holder.cell.setTextAndChecked(model.label, model.selected)

        // The listener captures this bind's model, so a recycled holder reports the option it
        // currently shows.
        holder.cell.setOnClickListener { onItemSelected(model) }
    }

    override fun createViewHolder(parent: ViewGroup) = RadioViewHolder(
        parent.inflateView(
            R.layout.item_row_with_radio_button
        )
    )

    override fun isSuitable(data: Any, position: Int) = data is Option

    class RadioViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        val cell = containerView as CSCellRadioTitle
    }
}
