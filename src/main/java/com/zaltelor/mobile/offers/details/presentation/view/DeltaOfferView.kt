/*
 * Shows an offer's title, description and icon on a dark card background. Each property setter
 * writes straight to its child view. The icon setter also toggles the icon's visibility and then
 * adjusts the title's top spacing to match.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.resources2.R

class DeltaOfferView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_delta_offer_component, this)

        setBackgroundResource(R.color.pickled_bluewood)
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            this.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * The stored field turns null into an empty string, while the TextView receives the value as
     * given.
     */
    var title: String? = ""
        set(value) {
            field = value ?: ""
            findViewById<TextView>(R.id.viewTitle).text = value
        }

    var description: String? = ""
        set(value) {
            field = value ?: ""
            findViewById<TextView>(R.id.viewDescription).text = value
        }

    var icon: String? = ""
        set(value) {
            field = value ?: ""
            // Glide loads the value as given. The icon view is GONE when the value is null and
            // visible otherwise, and that state drives the title margin.
            Glide.with(context)
                .load(value)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(findViewById<ImageView>(R.id.viewIcon))
            findViewById<ImageView>(R.id.viewIcon).setVisibleOrGone(value != null)
            updateTitleMargins()
        }


    /**
     * The title's top margin becomes the 20dp dimension when the icon view is GONE and the 12dp
     * dimension otherwise. Its other margins are kept.
     */
    private fun updateTitleMargins() {
        val titleView = findViewById<TextView>(R.id.viewTitle)
        val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams

        val iconVisible = findViewById<ImageView>(R.id.viewIcon).visibility == GONE
        if (iconVisible) {
            // set margin top 20dp
            val topMargin = resources.getDimensionPixelSize(R.dimen.view_margin_20dp)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        } else {
            // set margin top 12dp
            val topMargin = resources.getDimensionPixelSize(R.dimen.view_margin_12dp)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }

        // Reassigning the params makes the title request a new layout, so the margin change takes
        // effect.
        findViewById<TextView>(R.id.viewTitle).layoutParams = layoutParams
    }
}
