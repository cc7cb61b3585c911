/*
 * Shows RatingComponentV2ViewData in a DeltaRatingsView built in code. Binding copies the title,
 * the formatted rating and count texts, the star value and the description onto the view. It also
 * sets a listener that reports this section's screen name, the overall rating and the number of
 * ratings.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.RatingComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.view.DeltaRatingsView

internal class DetailedDeltaRatingAdapter(
    private val onRatingClicked: (screenName: String, rating: Double, numberOfRatings: Int) -> Unit
) : AdapterDelegate<RatingComponentV2ViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is RatingComponentV2ViewData

    override fun createViewHolder(parent: ViewGroup) = BaseViewHolder(DeltaRatingsView(parent.context))

    override fun bindViewHolder(holder: BaseViewHolder, model: RatingComponentV2ViewData, position: Int) {
        // The item view is always a DeltaRatingsView because createViewHolder builds it
        // directly, so this cast cannot fail for holders made here.
        with(holder.itemView as DeltaRatingsView) {
            headerText = model.title
            overallRating = model.overallRatingText
            // The same numeric overallRating drives the stars and is reported on interaction,
            // while overallRatingText is only shown.
            starsRating = model.ratings.overallRating
            totalRatings = model.totalRatingsText
            description = model.description
            // The listener is replaced on every bind, so a recycled view reports the item it now
            // shows rather than an earlier one.
            setOnInteractionListener {
                // Reports the integer totalRatings, not the formatted totalRatingsText shown on
                // screen.
                onRatingClicked(SCREEN_NAME, model.ratings.overallRating, model.totalRatings)
            }
        }
    }

    private companion object {
        /**
         * Screen name for this rating section, distinct from "page_summary" reported by the alpha
         * header adapter.
         */
        const val SCREEN_NAME = "page_rating_section"
    }
}
