/*
 * Binds EchoHeaderComponentViewData to an OffersDetailsEchoHeaderView and sends eligibility and
 * rating taps to the constructor callbacks. The eligibility callback goes into the view when it is
 * created. The rating listener is attached during each bind from the bound model's rating.
 * bindViewHolder relies on createViewHolder having built an OffersDetailsEchoHeaderView.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.EchoHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsEchoHeaderView

internal class EchoHeaderDelegate(
    private val onEligibilityInfoClicked: (String, String, Double) -> Unit,
    private val onRatingClicked: (String, Double, Int) -> Unit
) : AdapterDelegate<EchoHeaderComponentViewData, BaseViewHolder>() {

    /**
     * Matches by type only, and the position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is EchoHeaderComponentViewData

    override fun bindViewHolder(holder: BaseViewHolder, model: EchoHeaderComponentViewData, position: Int) {
        (holder.itemView as OffersDetailsEchoHeaderView).apply {
            viewData = model
            // A listener is registered only when the rating is non-null.
            model.rating?.let { rating ->
                setOnInteractionListener {
                    // Sends the "page_summary" label with the overall score and the total number
                    // of ratings from this model.
                    onRatingClicked("page_summary", rating.overallRating, rating.totalRatings)
                }
            }
        }
    }

    /**
     * Each created view receives the same eligibility callback that this delegate was given.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            OffersDetailsEchoHeaderView(parent.context, onEligibilityInfoClicked = onEligibilityInfoClicked)
        )
    }
}
