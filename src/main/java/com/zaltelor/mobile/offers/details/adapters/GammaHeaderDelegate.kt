/*
 * Binds GammaHeaderViewData to an OffersDetailsHeaderView created in code and forwards rating taps
 * to the callback given at construction. bindViewHolder casts holder.itemView to the view type
 * that createViewHolder builds, so the two must stay in step.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.GammaHeaderViewData
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsHeaderView

internal class GammaHeaderDelegate(
    private val onRatingClicked: (String, Double, Int) -> Unit,
) : AdapterDelegate<GammaHeaderViewData, BaseViewHolder>() {

    /**
     * Matches on the item's type alone, and the position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is GammaHeaderViewData

    override fun bindViewHolder(holder: BaseViewHolder, model: GammaHeaderViewData, position: Int) {
        (holder.itemView as OffersDetailsHeaderView).apply {
            viewData = model
            // A null rating means this bind registers no listener.
            model.rating?.let { rating ->
                setOnInteractionListener {
                    // Forwards the fixed label, overall rating and total count read from the bound
                    // model.
                    onRatingClicked("page_summary", rating.overallRating, rating.totalRatings)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        OffersDetailsHeaderView(parent.context)
    )
}
