/*
 * Binds an info box entry: an optional title above a container that holds one inflated row per
 * item, each showing a title and a value. isSuitable claims ReportContentInfoBoxViewData and
 * createViewHolder inflates the box layout. bindViewHolder rebuilds the rows on every call.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentInfoBoxViewData
import kotlinx.android.synthetic.main.item_content_infobox.*

class InfoBoxDelegate() :
    AdapterDelegate<ReportContentInfoBoxViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, pos: Int): Boolean {
        return data is ReportContentInfoBoxViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_content_infobox)
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ReportContentInfoBoxViewData, position: Int) {
        // title
        holder.infoBoxTitle.setVisibleOrGone(!model.title.isNullOrEmpty())
        // A null title is assigned as well, so a recycled holder does not keep the previous title
        // text.
        holder.infoBoxTitle.text = model.title

        // info items
        holder.infoBoxContainer.removeAllViews()
        // The container is emptied just before this loop, so a reused holder shows only this
        // model's rows; an empty items list leaves the box with just its title.
        model.items.forEach { item ->
            val view = holder.infoBoxContainer.inflateView(R.layout.item_content_info_box)
            (view.findViewById<TextView>(R.id.infoTitle)).text = item.title
            (view.findViewById<TextView>(R.id.infoText)).text = item.value
            holder.infoBoxContainer.addView(view)
        }
    }
}
