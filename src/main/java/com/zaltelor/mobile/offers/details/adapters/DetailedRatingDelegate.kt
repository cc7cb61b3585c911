package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.offers.details.presentation.data.DetailedRatingComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.DetailedRatingView

class DetailedRatingDelegate(private val onRatingClicked: (entryPoint: String, ratingScore: Double, componentLocation: Int) -> Unit) :
    AdapterDelegate<DetailedRatingComponentViewData, BaseViewHolder>() {

    /**
     * Every itemView is a DetailedRatingView, which the cast in bindViewHolder relies on.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(DetailedRatingView(parent.context))

    override fun isSuitable(data: Any, position: Int): Boolean = data is DetailedRatingComponentViewData

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: DetailedRatingComponentViewData, position: Int
    ) {

        with(holder.itemView as DetailedRatingView) {
            setHeaderText(model.headerText)
            setOverallRating(model.overallRating)
            setStarsRating(model.starsRating.value)
            setTotalRatings(model.totalRatings)
            setDescription(model.description)
            setExpanded(model.expanded)
            // The listener writes expand and collapse back into the model. The setExpanded call
            // above can then restore that state when the row is rebound.
            setExpandListener(object : ExpandingHeaderView.ExpandListener {
                override fun onExpanded(view: ExpandingHeaderView) {
                    model.expanded = true
                }

                override fun onCollapsed(view: ExpandingHeaderView) {
                    model.expanded = false
                }
            })
            // The entry point is always "page_rating_section". The rating and position are read
            // from the model bound at the time of this call.
            setOnInteractionListener {
                onRatingClicked(
                    "page_rating_section",
                    model.starsRating.value,
                    model.ratingsPosition
                )
            }
        }
    }
}
