/*
 * Displays first-time-experience action cards in a list. The delegate claims ActionCardViewData
 * items and inflates the card layout. On each bind it connects card and dismiss taps to the two
 * callbacks and fills the tag, title, description and call-to-action views. The tag and
 * description are hidden when they are null.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.TextViewCompat
import com.zaltelor.mobile.common.extensions.getColor
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.ActionCardViewData
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.design.text.special.CSLink
import com.zaltelor.mobile.design.text.special.Overline
import com.zaltelor.mobile.ftexp.R

/**
 * onItemSelected fires on a tap anywhere on the card; onItemDismissed fires only on the dismiss
 * icon.
 */
class ActionCardDelegate(
    private val onItemSelected: (ActionCardViewData) -> Unit,
    private val onItemDismissed: (ActionCardViewData) -> Unit
) : AdapterDelegate<ActionCardViewData, ItemViewHolder>() {

    override fun isSuitable(item: Any, position: Int): Boolean = item is ActionCardViewData

    override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(parent.inflateView(
        R.layout.item_first_time_experience_action_card
    ))

    override fun bindViewHolder(holder: ItemViewHolder, item: ActionCardViewData, position: Int) {
        // Each listener captures this bind's item, so a rebind replaces it with one for the new
        // item.
        holder.itemView.setOnClickListener { onItemSelected(item) }

        holder.itemView.findViewById<ImageView>(R.id.dismissCard)!!.setOnClickListener { onItemDismissed(item) }

        // A null tag sets null text here, and the view is hidden further down.
        holder.itemView.findViewById<Overline>(R.id.status)!!.text = item.tag?.label

        if (item.tag != null) {
            // backgroundColor holds a color resource id, which is resolved to a color int before
            // it tints the status view's compound drawables.
            val color = holder.itemView.getColor(item.tag.backgroundColor)
            TextViewCompat.setCompoundDrawableTintList(
                holder.itemView.findViewById<Overline>(R.id.status)!!,
                ColorStateList.valueOf(color)
            )
            // Both branches set the barrier type, so a rebound card never keeps the previous
            // item's barrier direction.
            holder.itemView.findViewById<Barrier>(R.id.titleBarrier)!!.type = Barrier.END
        } else {
            holder.itemView.findViewById<Barrier>(R.id.titleBarrier)!!.type = Barrier.START
        }

        holder.itemView.findViewById<Overline>(R.id.status)!!.setVisibleOrGone(item.tag != null)
        holder.itemView.findViewById<CSHeading3>(R.id.title)!!.text = item.title

        holder.itemView.findViewById<CSBody2>(R.id.description)!!.text = item.description
        // The description view is hidden when the item has no description, so no empty text block
        // shows.
        holder.itemView.findViewById<CSBody2>(R.id.description)!!.setVisibleOrGone(item.description != null)

        holder.itemView.findViewById<CSLink>(R.id.cta)!!.text = item.ctaLabel
    }
}
