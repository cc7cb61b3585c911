package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.DeltaHeaderModel
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsDeltaHeaderView

/**
 * Eligibility taps go to the view at creation, while rating taps are wired again on every bind.
 */
internal class DeltaHeaderDelegate(
    private val onEligibilityInfoClicked: (String?, String?, Double?) -> Unit,
    private val onRatingClicked: (String, Double, Int) -> Unit
) : AdapterDelegate<DeltaHeaderModel, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DeltaHeaderModel
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: DeltaHeaderModel, position: Int) {
        (holder.itemView as OffersDetailsDeltaHeaderView).apply {
            viewData = model
            // With no rating no listener is set here, so one left from an earlier bound model can
            // stay active.
            model.rating?.let { rating ->
                setOnInteractionListener {
                    onRatingClicked("page_summary", rating.score, rating.count)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        OffersDetailsDeltaHeaderView(parent.context, onEligibilityInfoClicked = onEligibilityInfoClicked)
    )
}
