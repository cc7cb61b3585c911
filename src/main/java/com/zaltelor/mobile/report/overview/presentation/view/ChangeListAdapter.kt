/*
 * Shows a list of ChangesViewData rows and reports a tapped row to the listener. Each row's layout
 * is chosen by its type: "past" rows use one layout and every other type uses the upcoming layout.
 * The row's title and description are copied into its text views. Assigning items redraws the
 * whole list.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.report.overview.presentation.view.model.ChangesViewData
import com.zaltelor.mobile.R.layout as LayoutIds
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_change.view.*

internal class ChangeListAdapter(
    private val listener: (ChangesViewData) -> Unit
) : RecyclerView.Adapter<ChangeListAdapter.ChangeViewHolder>() {

    // While null, getItemCount returns 0, so no row is bound and the !! reads in the other methods
    // are not reached.
    var items: List<ChangesViewData>? = null
        set(value) {
            field = value

            // Every row is rebound, because old and new lists are not compared.
            notifyDataSetChanged()
        }

    class ChangeViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(holder: ChangeViewHolder, position: Int) {
        holder.containerView.changeTitle.text = items!![position].title
        holder.containerView.changeDescription.text = items!![position].description

        holder.itemView.setOnClickListener {
            // The click reads the list when it happens, so it reports the item at that position in
            // the current list.
            listener.invoke(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeViewHolder {
        // Type 0 comes from getItemViewType for "past"; any other value gets the upcoming layout.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_change, parent, false)
                ChangeViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_change_upcoming, parent, false)
                ChangeViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return when (items!![position].type) {
            "past" -> 0
            else -> 1
        }
    }
}
