/*
 * A compound view that inflates view_hero_rating into itself at construction and fills its title
 * heading whenever viewData is set to a non-null value.
 */
package com.zaltelor.mobile.design.offers.ratingscapture

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.design.R
import com.zaltelor.mobile.design.offers.viewdata.HeroRatingViewData
import com.zaltelor.mobile.design.text.heading.CSHeading3
import io.noties.markwon.Markwon

/**
 * Binds one HeroRatingViewData to the inflated view_hero_rating layout; only its label is set, as
 * the title.
 */
class HeroRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_hero_rating, this)
    }

    var viewData: HeroRatingViewData? = null
        set(value) {
            field = value
            // Setting null clears only the stored field, so the last bound text stays on screen.
            if (value != null) {
                bindViewData(value)
            }
        }

    private fun bindViewData(viewData: HeroRatingViewData) {
        val markwon = Markwon.builder(context).build()

        // The !! throws if the inflated layout has no view with id title.
        findViewById<CSHeading3>(R.id.title)!!.text = viewData.label
    }
}
