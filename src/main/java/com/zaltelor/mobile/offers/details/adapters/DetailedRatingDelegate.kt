/*
 * Shows a rating summary as an expandable RatingsSectionView and reports taps on it through the
 * onRatingClicked callback supplied by the caller. bindViewHolder copies the title, overall rating
 * text, star value, total ratings text and description onto the view. It restores the expanded
 * state from the model and writes later expand or collapse changes back to the model.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.offers.details.presentation.data.RatingComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.RatingsSectionView

class DetailedRatingDelegate(private val onRatingClicked: (entryPoint: String, ratingScore: Double, componentLocation: Int) -> Unit) :
    AdapterDelegate<RatingComponentViewData, BaseViewHolder>() {

    /**
     * Every itemView is a RatingsSectionView, which the cast in bindViewHolder relies on.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(RatingsSectionView(parent.context))

    override fun isSuitable(data: Any, position: Int): Boolean = data is RatingComponentViewData

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: RatingComponentViewData, position: Int
    ) {

        with(holder.itemView as RatingsSectionView) {
            headerText = model.title
            overallRating = model.overallRatingText
            starsRating = model.ratings.overallRating
            totalRatings = model.totalRatingsText
            description = model.description
            // Restoring the state and then replacing the listener on each bind ties toggles to the
            // model now shown, not to a previous item's model.
            setExpanded(model.isExpanded)
            setExpandListener(object : ExpandingHeaderView.ExpansionListener {
                override fun onExpanded(view: ExpandingHeaderView) {
                    model.isExpanded = true
                }

                override fun onCollapsed(view: ExpandingHeaderView) {
                    model.isExpanded = false
                }
            })
            // A tap reports the fixed entry point "page_rating_section", the overall rating and
            // model.totalRatings as the three callback arguments.
            setOnInteractionListener {
                onRatingClicked(
                    "page_rating_section",
                    model.ratings.overallRating,
                    model.totalRatings
                )
            }
        }
    }
}
