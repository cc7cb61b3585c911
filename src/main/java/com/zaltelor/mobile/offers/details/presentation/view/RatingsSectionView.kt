/*
 * Shows a collapsible ratings section in a vertical LinearLayout. The init block inflates the
 * layout, lets the header control the expandable section and turns on the header tooltip. Each
 * property stores its value and pushes it straight into its child view when assigned, so the
 * defaults are never displayed on their own. Expansion state and its listener go through the
 * header, and taps on the rating content go to one callback.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class RatingsSectionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var headerText: String = ""
        set(value) {
            field = value
            val ratingHeader = findViewById<ExpandingHeaderView>(ResourceIds.ratingHeader)
            ratingHeader.setHeaderText(value)
        }

    var starsRating: Double = 0.0
        set(value) {
            // Every assignment wraps the number in new view data for the bar.
            field = value
            val ratingsBar = findViewById<OffersRatingBar>(ResourceIds.ratingBar)
            ratingsBar.viewData = OffersRatingBarViewData(overallRating = value)
        }

    var overallRating: String = ""
        set(value) {
            field = value
            val ratingTextView = findViewById<TextView>(ResourceIds.overallRatingTextView)
            ratingTextView.text = value
        }

    var totalRatings: String = ""
        set(value) {
            field = value
            val countTextView = findViewById<TextView>(ResourceIds.ratingsCountTextView)
            countTextView.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            val descriptionTextView = findViewById<TextView>(ResourceIds.descriptionTextView)
            descriptionTextView.text = value
        }

    init {
        inflate(context, LayoutResources.item_detailed_ratings, this)
        setBackgroundResource(Color2.white)

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Only a bottom margin, matching the divider size used between detail components.
            setMargins(0, 0, 0, resources.getDimensionPixelSize(Dimen.offers_details_component_divider_size))
        }
        layoutParams = params

        // Children of the inflated layout stack from top to bottom.
        orientation = VERTICAL

        findViewById<ExpandingHeaderView>(ResourceIds.ratingHeader).setExpandableView(
            findViewById<FrameLayout>(ResourceIds.expandableSection),
            null
        )

        // The tooltip is turned on with the text_dark colour but has no link and no click
        // listener.
        findViewById<ExpandingHeaderView>(ResourceIds.ratingHeader).setTooltip(
            true,
            Color2.text_dark,
            null,
            null
        )
    }

    fun setExpandListener(listener: ExpandingHeaderView.ExpansionListener) {
        findViewById<ExpandingHeaderView>(ResourceIds.ratingHeader).setListener(listener)
    }

    /**
     * Takes a non-null flag and passes it straight to the header, with no default.
     */
    fun setExpanded(isExpanded: Boolean) {
        findViewById<ExpandingHeaderView>(ResourceIds.ratingHeader).setExpanded(isExpanded)
    }

    fun setOnInteractionListener(onRatingClicked: () -> Unit) {
        // Each call replaces the earlier click listener, so only the latest callback is invoked.
        findViewById<ConstraintLayout>(ResourceIds.ratingContentHolder).setOnClickListener {
            onRatingClicked.invoke()
        }
    }
}
