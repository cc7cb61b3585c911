/*
 * Binds an insight card showing a title, description, impact and a status badge whose tint and
 * label both come from model.status. Taps report the insight id and the status name to an optional
 * callback.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.InsightItemViewData

class InsightDelegate(
    private val clickListener: ((String, String) -> Unit)?
) : AdapterDelegate<InsightItemViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is InsightItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.item_insight_card, false))
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: InsightItemViewData,
        position: Int
    ) {
        // With a null clickListener the safe call makes a tap do nothing, though setting the
        // listener still makes the row clickable.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(model.id, model.status.name)
        }

        holder.containerView.findViewById<TextView>(R.id.insightTitle)!!.apply {
            text = model.title
        }

        holder.containerView.findViewById<TextView>(R.id.insightDescription)!!.apply {
            text = model.description
        }

        holder.containerView.findViewById<TextView>(R.id.insightImpact)!!.apply {
            text = model.impact
        }

        holder.containerView.findViewById<TextView>(R.id.insightStatus)!!.apply {
            // ColorStateList.valueOf gives the badge one tint color for every view state.
            backgroundTintList = ColorStateList.valueOf(model.status.color)
        }

        // Second lookup of the same badge view; its label is the same status name that is sent
        // with clicks.
        holder.containerView.findViewById<TextView>(R.id.insightStatus)!!.apply {
            text = model.status.name
        }
    }
}
