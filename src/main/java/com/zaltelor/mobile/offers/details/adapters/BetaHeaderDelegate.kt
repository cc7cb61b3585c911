/*
 * Binds BetaHeaderComponentViewData items to an OffersDetailsBetaHeaderView built in code and
 * sends rating taps to the callback passed at construction. createViewHolder creates the view, and
 * bindViewHolder later casts holder.itemView back to that type, so both methods must name the same
 * view class.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.BetaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsBetaHeaderView

internal class BetaHeaderDelegate(
    private val onRatingClicked: (String, Double, Int) -> Unit,
) : AdapterDelegate<BetaHeaderComponentViewData, BaseViewHolder>() {

    /**
     * Matches on the item's type alone, and the position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is BetaHeaderComponentViewData

    override fun bindViewHolder(holder: BaseViewHolder, model: BetaHeaderComponentViewData, position: Int) {
        (holder.itemView as OffersDetailsBetaHeaderView).apply {
            viewData = model
            // A listener is registered only when the model has a rating; with a null rating this
            // bind sets none.
            model.rating?.let { rating ->
                setOnInteractionListener {
                    // Passes the fixed "page_summary" label, then the rating's overall score and
                    // total count, captured from this model when it is bound.
                    onRatingClicked("page_summary", rating.overallRating, rating.totalRatings)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        OffersDetailsBetaHeaderView(parent.context)
    )
}
