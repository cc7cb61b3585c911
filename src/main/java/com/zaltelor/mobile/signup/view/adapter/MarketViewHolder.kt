/*
 * Binds one market row and reports taps to the callback given at construction. The click listener
 * is set once in init and reads adapterPosition at tap time, so it reports the row's current
 * position after items move, and it may report RecyclerView.NO_POSITION while layout is pending.
 */
package com.zaltelor.mobile.signup.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.signup.view.data.MarketViewData
import com.makeramen.roundedimageview.RoundedImageView

class MarketViewHolder(itemView: View, interactionListener: (position: Int) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            interactionListener.invoke(adapterPosition)
        }
    }

    /**
     * Looks up all four views on each call, and each lookup throws if the row layout lacks that
     * id. The check mark shows only when isSelected is true, and showDivider lets the caller hide
     * the divider.
     */
    fun bind(model: MarketViewData, isSelected: Boolean, showDivider: Boolean) {
        with(itemView) {
            val name = findViewById<TextView>(ResourceIds.market_name)!!
            val icon = findViewById<RoundedImageView>(ResourceIds.market_icon)!!
            val checkMark = findViewById<ImageView>(ResourceIds.market_check_mark)!!
            val divider = findViewById<View>(ResourceIds.market_divider)!!

            name.setText(model.titleRes)
            icon.setImageResource(model.drawableRes)
            checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }
}
