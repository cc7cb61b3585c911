/*
 * Binds DeltaHeaderComponentViewData to a DeltaHeaderView and sends two kinds of taps to the
 * constructor callbacks. The eligibility callback goes to the view once, when createViewHolder
 * builds it. The rating callback is attached again on every bind. The cast in bindViewHolder holds
 * only because createViewHolder creates a DeltaHeaderView.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.DeltaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.DeltaHeaderView

internal class DeltaHeaderDelegate(
    private val onEligibilityInfoClicked: (String, String, Double) -> Unit,
    private val onRatingClicked: (String, Double, Int) -> Unit
) : AdapterDelegate<DeltaHeaderComponentViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DeltaHeaderComponentViewData
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: DeltaHeaderComponentViewData, position: Int) {
        (holder.itemView as DeltaHeaderView).apply {
            viewData = model
            // The rating listener is set only if the model has a rating, and otherwise this bind
            // registers none.
            model.rating?.let { rating ->
                setOnInteractionListener {
                    // The label, overall rating and total count come from the model bound at this
                    // moment.
                    onRatingClicked("page_summary", rating.overallRating, rating.totalRatings)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        DeltaHeaderView(parent.context, onEligibilityInfoClicked = onEligibilityInfoClicked)
    )
}
