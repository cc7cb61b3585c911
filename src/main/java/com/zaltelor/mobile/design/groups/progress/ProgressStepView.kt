/*
 * Renders one progress step, made of a description label, a status icon and a connector below it.
 * bind first sets the label text from the item's string resource. It then picks the text color,
 * icon and connector color from the item's state. Last, it hides the connector when the step is
 * the final one.
 */
package com.zaltelor.mobile.design.groups.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.getString
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.drawable as DrawableIds
import com.zaltelor.mobile.design.text.special.CSLink

class ProgressStepView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(
            context,
            DesignLayouts.view_single_progress, this)
    }

    // true (last step) hides the connector below the step
    private fun setConnectorVisible(visible: Boolean) {
        if(visible) {
            // GONE, unlike INVISIBLE, also removes the connector's space from the layout.
            findViewById<View>(DesignIds.bottomConnector)!!.visibility = View.GONE
        } else {
            findViewById<View>(DesignIds.bottomConnector)!!.visibility = View.VISIBLE
        }
    }

    private fun setUpColor(csProgressItem: ProgressItem) {
        // Completed and not-started steps use one color for both text and connector, while an
        // in-progress step uses a different shade for each.
        when(csProgressItem.state) {
            ProgressState.COMPLETED -> {
                // The same descriptionLabel is looked up as CSLink here and as TextView in bind.
                findViewById<CSLink>(DesignIds.descriptionLabel)!!.setTextColor(ContextCompat.getColor(context, DesignColors.sea_shade_64))
                findViewById<ImageView>(DesignIds.circledImage)!!.setImageResource(DrawableIds.tick_circle_green)
                findViewById<View>(DesignIds.bottomConnector)!!.setBackgroundColor(ContextCompat.getColor(context, DesignColors.sea_shade_64))
            }
            ProgressState.IN_PROGRESS -> {
                findViewById<CSLink>(DesignIds.descriptionLabel)!!.setTextColor(ContextCompat.getColor(context, DesignColors.blue_chill))
                findViewById<ImageView>(DesignIds.circledImage)!!.setImageResource(DrawableIds.elipsis_circle)
                findViewById<View>(DesignIds.bottomConnector)!!.setBackgroundColor(ContextCompat.getColor(context, DesignColors.midnight_tint_64))
            }
            ProgressState.NOT_STARTED -> {
                findViewById<CSLink>(DesignIds.descriptionLabel)!!.setTextColor(ContextCompat.getColor(context, DesignColors.midnight_tint_32))
                findViewById<ImageView>(DesignIds.circledImage)!!.setImageResource(DrawableIds.circle)
                findViewById<View>(DesignIds.bottomConnector)!!.setBackgroundColor(ContextCompat.getColor(context, DesignColors.midnight_tint_32))
            }
        }
    }

    fun bind(csProgressItem: ProgressItem, isLast: Boolean) {
        // The text is set first, then the colors, and the connector visibility is applied last,
        // after setUpColor has colored the connector.
        findViewById<TextView>(DesignIds.descriptionLabel)!!.text = getString(csProgressItem.descriptionResId)
        setUpColor(csProgressItem)
        setConnectorVisible(isLast)
    }
}
