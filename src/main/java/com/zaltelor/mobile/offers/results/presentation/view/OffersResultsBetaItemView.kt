/*
 * Wraps an OfferResultView so a beta row reuses the alpha row's card. setViewData copies the beta
 * fields into an AlphaResultItemViewData, then tints the image view.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.AlphaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.BetaResultItemViewData

/**
 * A beta offer row (BetaResultsAdapterDelegate): the alpha row's card, whose fields the beta data
 * shares, with the offer's image on the background colour the beta data adds.
 */
class OffersResultsBetaItemView(context: Context) : FrameLayout(context) {

    private val row = OfferResultView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(row)
    }

    fun setOnOfferSelected(listener: (id: String, detailsPath: String) -> Unit) {
        row.onOfferSelected = listener
    }

    fun setViewData(data: BetaResultItemViewData) = with(data) {
        // The arguments are positional, so their order must follow the AlphaResultItemViewData
        // constructor even though the field names match.
        row.viewData = AlphaResultItemViewData(id, detailsPath, productId, title, subtitle, subtitleColorRes,
            eligibility, rating, imageUrl, ribbonText, details, approvalStatus)
        // A null backgroundColor leaves the image view's background as it was. The view is found
        // by id inside the row's own layout.
        backgroundColor?.let { row.findViewById<View>(R.id.offersResultsItemImage).setBackgroundColor(it) }
    }
}
