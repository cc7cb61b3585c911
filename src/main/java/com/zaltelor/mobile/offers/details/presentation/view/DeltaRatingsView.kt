/*
 * Shows a ratings block made of a heading, a star bar, an overall rating text, a rating count and
 * a description, all inflated into this ConstraintLayout at construction. Each property setter
 * stores its value and pushes it straight into the matching child view, so a value only appears
 * once it is assigned after construction. Taps on the rating content go to one callback registered
 * through setOnInteractionListener.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class DeltaRatingsView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Kotlin does not run a custom setter for the initializer, so the empty default never reaches
     * the heading until a value is assigned.
     */
    var headerText: String = ""
        set(value) {
            field = value
            val headerTextView = findViewById<CSHeading2>(ResourceIds.headerTitle)
            headerTextView.text = value
        }

    var starsRating: Double = 0.0
        set(value) {
            field = value
            val ratingsBar = findViewById<OffersRatingBar>(ResourceIds.ratingBar)
            // Every assignment wraps the raw number in a fresh view data object, and the bar is
            // given no other field here.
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
        inflate(context, LayoutResources.item_delta_detailed_ratings, this)
        setBackgroundResource(Color2.white)

        // Width fills the parent and height wraps the content, with only a top margin from
        // view_margin_8dp to space this block from the view above.
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, resources.getDimensionPixelSize(Dimen.view_margin_8dp), 0, 0)
        }.also { layoutParams = it }
    }

    fun setOnInteractionListener(onRatingClicked: () -> Unit) {
        // Each call replaces the earlier click listener on the holder, so only the latest callback
        // fires.
        findViewById<ConstraintLayout>(ResourceIds.ratingContentHolder).setOnClickListener {
            onRatingClicked.invoke()
        }
    }
}
