/*
 * Wraps the shared gamma header view. Setting viewData converts the alpha data into
 * GammaHeaderViewData and hands it to the nested OffersDetailsHeaderView, which does the actual
 * binding. The rating click listener is attached by id to the rating bar inside that layout.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.offers.details.presentation.data.AlphaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.GammaHeaderViewData
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.R.layout as LayoutResources

/**
 * The alpha product header: image, name with its subtitle, rating, special offer and eligibility.
 */
class OffersDetailsAlphaHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting null stores null but leaves the last bound content on screen.
     */
    var viewData: AlphaHeaderComponentViewData? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    init {
        inflate(context, LayoutResources.view_offers_details_alpha_header, this)
        // Set here so the view fills the width and wraps its height even when added from code
        // without params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(Color2.white)
    }

    // The alpha data has the gamma header's fields, so the gamma header's binding shows it whole
    private fun bind(data: AlphaHeaderComponentViewData) = with(data) {
        // The arguments are positional, so their order must match GammaHeaderViewData's
        // constructor.
        findViewById<OffersDetailsHeaderView>(ResourceIds.header).viewData = GammaHeaderViewData(
            title, subtitle, subtitleColor, image, eligibility, offer, rating, details, features, approvalStatus
        )
    }

    fun setOnInteractionListener(onRatingClicked: () -> Unit) {
        // Can be set before or after viewData, since the listener goes straight to the rating bar
        // view.
        findViewById<OffersRatingBar>(ResourceIds.rating).setOnClickListener { onRatingClicked() }
    }
}
