/*
 * Adapter delegate that renders ItemViewData rows for the flux monitor list. It accepts any item
 * that is an ItemViewData and inflates flux_monitor_row. Each row shows the title, and a tap
 * forwards that row's model to clickListener.
 */
package com.zaltelor.mobile.webapp.debug

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.document.R

class ItemViewAdapter(
        private val clickListener: (ItemViewData) -> Unit
) :
    AdapterDelegate<ItemViewData, ItemViewAdapter.ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.flux_monitor_row))
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ItemViewData, position: Int) {
        with(holder) {
            containerView.findViewById<TextView>(R.id.text)!!.text = model.title
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            containerView.setOnClickListener { clickListener(model) }
        }
    }

    /**
     * containerView is the row's root view, which bindViewHolder uses to find child views.
     */
    class ItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), kotlinx.android.extensions.LayoutContainer
}
