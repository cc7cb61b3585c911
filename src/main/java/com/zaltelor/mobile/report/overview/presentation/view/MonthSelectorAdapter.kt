/*
 * Lists months as text rows and passes the tapped row's position to the listener. The row at
 * selectedIndex gets medium weight and the selected colour. Other rows get regular weight, and
 * they are grey when their month has no changes or the changes are null. Assigning selectedIndex
 * redraws every row, but assigning months triggers no redraw on its own. A new list therefore
 * shows only after a later refresh, such as the next selectedIndex assignment.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.report.overview.presentation.view.model.HistoryData
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.layout as LayoutIds
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_month.view.*

internal class MonthSelectorAdapter(
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<MonthSelectorAdapter.MonthViewHolder>() {

    // While null, getItemCount returns 0, so binding never reads it.
    var months: List<HistoryData>? = null

    // No range check is made, so a value outside the list leaves every row unselected.
    var selectedIndex = 0
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    class MonthViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.containerView.monthText.apply {
            // Selected styling wins even for a month with no changes.
            if (selectedIndex == position) {
                isSelected = true
                setFont(FontWeight.MEDIUM)
                setTextColor(ContextCompat.getColor(context, ColorRes.changes_month_selected))
            } else {
                isSelected = false
                setFont(FontWeight.REGULAR)

                // A month without changes only greys the text; the row stays clickable.
                if (months!![position].changes.isNullOrEmpty()) {
                    setTextColor(ContextCompat.getColor(context, ColorRes.changes_month_disabled))
                } else {
                    setTextColor(ContextCompat.getColor(context, ColorRes.changes_month_unselected))
                }
            }
            text = months!![position].monthName
        }

        holder.itemView.setOnClickListener {
            // Only the position is reported; selectedIndex is not changed here, so the caller must
            // assign it to move the highlight.
            listener.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_month, parent, false)
        return MonthViewHolder(view)
    }

    override fun getItemCount(): Int {
        return months?.size ?: 0
    }
}
