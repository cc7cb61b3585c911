/*
 * Shows AlphaHeaderComponentViewData in an OffersDetailsAlphaHeaderView built in code and hands
 * the whole model to the view as viewData. When the model carries rating data, it also sets an
 * interaction listener. That listener reports the "page_summary" screen name with the overall
 * rating and the total number of ratings.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.AlphaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsAlphaHeaderView

internal class OffersDetailsAlphaHeaderAdapter(
    private val onRatingClicked: (screenName: String, rating: Double, numberOfRatings: Int) -> Unit
) : AdapterDelegate<AlphaHeaderComponentViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AlphaHeaderComponentViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(OffersDetailsAlphaHeaderView(parent.context))
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: AlphaHeaderComponentViewData, position: Int) {
        (holder.itemView as OffersDetailsAlphaHeaderView).apply {
            // The whole model is handed over, so the view decides how to show each field, rating
            // included.
            viewData = model
            // With a null rating this bind sets no interaction listener at all.
            model.rating?.let { ratingData ->
                setOnInteractionListener {
                    onRatingClicked(
                        SCREEN_NAME,
                        ratingData.overallRating,
                        ratingData.totalRatings
                    )
                }
            }
        }
    }

    private companion object {
        /**
         * Screen name for the summary header, distinct from "page_rating_section" used by the
         * detailed rating adapter.
         */
        const val SCREEN_NAME = "page_summary"
    }
}
