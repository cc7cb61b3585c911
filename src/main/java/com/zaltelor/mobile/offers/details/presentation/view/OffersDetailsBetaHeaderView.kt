/*
 * Binds the beta header data directly to its own inflated views. Each time viewData is set, every
 * part is rebound: the image through Glide, the title joined with any subtitle, and the rating,
 * offer and payment terms, each hidden when its value is null.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.offers.details.presentation.data.BetaHeaderComponentViewData
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.R.layout as LayoutResources

/**
 * The beta product header: image, name with its subtitle, rating, special offer and payment terms.
 */
class OffersDetailsBetaHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting null leaves the last bound content showing.
     */
    var viewData: BetaHeaderComponentViewData? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    init {
        inflate(context, LayoutResources.view_offers_details_beta_header, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(Color2.white)
    }

    private fun bind(data: BetaHeaderComponentViewData) {
        Glide.with(context).load(data.image.imageUrl).into(findViewById<RoundedImageView>(ResourceIds.image))
        findViewById<TextView>(ResourceIds.title).text =
            data.subtitle?.let { "${data.title} $it" } ?: data.title
        findViewById<OffersRatingBar>(ResourceIds.rating).apply {
            // Visibility is set on every bind, so a rebind without a rating hides a bar shown
            // earlier; the bar's own data is replaced only when a rating exists.
            visibility = if (data.rating == null) View.GONE else View.VISIBLE
            data.rating?.let { viewData = OffersRatingBarViewData(it.ratingsText, it.overallRating) }
        }
        findViewById<TextView>(ResourceIds.offer).apply {
            visibility = if (data.offer == null) View.GONE else View.VISIBLE
            // When offer is null, the text is cleared as well.
            text = data.offer?.title
        }
        findViewById<TextView>(ResourceIds.paymentTerms).apply {
            visibility = if (data.paymentTerms == null) View.GONE else View.VISIBLE
            text = data.paymentTerms
        }
    }

    fun setOnInteractionListener(onRatingClicked: () -> Unit) {
        // Can be set before or after viewData, since the listener goes straight to the rating bar
        // view.
        findViewById<OffersRatingBar>(ResourceIds.rating).setOnClickListener { onRatingClicked() }
    }
}
