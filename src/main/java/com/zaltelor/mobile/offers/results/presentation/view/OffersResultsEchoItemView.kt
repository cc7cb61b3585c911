/*
 * Renders one offer result row. Setting viewData rebinds the title, rating, eligibility,
 * special-offer ribbon, up to two detail lines, the additional-offer box and the thumbnail. Clicks
 * report the bound offer's id and details path through onOfferSelected. A row can be bound again
 * with new data, so each binding step first resets what an earlier bind left behind, such as added
 * detail views and pending image loads. One Glide RequestManager tied to the view's context serves
 * every image load.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setTextColorResource
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.offersmodule.R
import com.zaltelor.mobile.offers.viewdata.AdditionalOffersViewData
import com.zaltelor.mobile.offers.viewdata.EchoResultItemViewData
import com.zaltelor.mobile.offers.viewdata.SpecialOfferViewData
import kotlinx.android.synthetic.main.view_offer_results_echo_item.view.*

internal class OffersResultsEchoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Each non-null assignment rebinds the whole row; assigning null stores it but leaves the
    // previously bound content on screen.
    var viewData: EchoResultItemViewData? = null
        set(value) {
            field = value
            value?.let { bindOffer(it) }
        }

    // Read at click time, so it can be set before or after viewData; while it is null, clicks do
    // nothing.
    var onOfferSelected: ((offerId: String, path: String) -> Unit)? = null

    private val glide: RequestManager = Glide.with(context)

    init {
        inflate(context, R.layout.view_offer_results_echo_item, this)
        applyDefaultLayout()

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // To show ripple effect when touched
        setSelectableItemForeground()
    }

    private fun bindOffer(offer: EchoResultItemViewData) {
        // Setup click listener
        setOnClickListener {
            onOfferSelected?.invoke(offer.id, offer.detailsPath)
        }

        offersResultsItemTitle.text = offer.title

        // The rating shows only when present and its overall rating is above zero; a rating of 0
        // hides it just as a missing rating does.
        offer.rating?.also {
            offersResultsItemRating.viewData = it
            offersResultsItemRating.visibility = if (it.overallRating > 0) { View.VISIBLE } else { View.GONE }
        } ?: run {
            offersResultsItemRating.visibility = View.GONE
        }

        // Hide both eligibility views, then set up the applicable one
        offersResultsItemEligibility.visibility = View.GONE
        offersEligibilityLabelView.visibility = View.GONE

        // A non-null approval status always takes the label path, even when its band is null,
        // which leaves both eligibility views hidden; the percentage path runs only without an
        // approval status.
        offer.approvalStatus?.also {
            setupEligibilityWithLabel(it.band)
        } ?: run {
            setupEligibilityWithPercentage(offer.eligibility)
        }

        // Setup special offer ribbon
        setupSpecialOfferBox(offer.specialOffer)

        val detailTextMargin = resources.getDimensionPixelSize(R.dimen.margin_4dp)
        offersResultsItemDetailContainer.removeAllViews()
        // Show at most two detail lines
        offer.details.forEachIndexed { i, d ->
            if (i < 2) {
                // Clearing the container above stops lines piling up across rebinds; with three
                // details, only indices 0 and 1 get a view, each with a top margin of margin_4dp.
                TextView(context).apply {
                    text = d.title
                    setTextColorResource(R.color.text_light)
                    setTextSizeDimen(R.dimen.text_size_13sp)
                    setFont(FontWeight.REGULAR)
                    letterSpacing = 0f
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, detailTextMargin, 0, 0)
                    }
                }.also {
                    offersResultsItemDetailContainer.addView(it)
                }
            }
        }

        // Setup additional offers box
        setupAdditionalOfferBox(offer.additionalOffers)

        // Setup thumbnail image
        with(offersResultsItemImage) {
            // Cancelling the earlier request and clearing the drawable stop a previous offer's
            // image from showing, or arriving late, after a rebind.
            glide.clear(this)
            setImageDrawable(null)
            glide.load(offer.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        }
    }

    // Fills the parent's width with wrapped height, and pads top, right and bottom by 16dp but
    // leaves the left edge unpadded.
    private fun applyDefaultLayout() = with(context) {
        val padding = resources.getDimensionPixelSize(R.dimen.view_margin_16dp)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, 0)
        }
        setPadding(0, padding, padding, padding)
    }

    private fun setupAdditionalOfferBox(additionalOffersViewData: AdditionalOffersViewData?) {
        // The box shows only for a non-null list with at least one entry, yet only the first
        // entry's title and icon are displayed.
        val hasAdditionalOffers = additionalOffersViewData != null && additionalOffersViewData.offersList.isNotEmpty()
        additionalOffersBox.setVisibleOrGone(hasAdditionalOffers)
        val additionalOffer = additionalOffersViewData?.offersList?.firstOrNull()
        additionalOffersLabel.text = additionalOffer?.title

        // Cleared before the null check so a rebind without an icon drops the previous one.
        additionalOfferIcon.setImageDrawable(null)
        val shouldDisplayIcon = additionalOffer?.icon != null
        additionalOfferIcon.setVisibleOrGone(shouldDisplayIcon)
        if (shouldDisplayIcon) {
            glide.load(additionalOffer?.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(additionalOfferIcon)
        }
    }

    private fun setupEligibilityWithLabel(labelText: String?) {
        if (labelText != null) {
            // INVISIBLE rather than GONE keeps the percentage view's space reserved in the layout
            // while the label is shown.
            offersResultsItemEligibility.visibility = View.INVISIBLE
            offersEligibilityLabelView.visibility = View.VISIBLE

            offersEligibilityLabelView.eligibilityText = labelText
        } else {
            offersEligibilityLabelView.visibility = View.GONE
        }
    }

    private fun setupEligibilityWithPercentage(percentage: Int?) {
        if (percentage != null) {
            offersResultsItemEligibility.visibility = View.VISIBLE

            offersResultsItemEligibility.setPercentage(percentage, true)
        } else {
            offersResultsItemEligibility.visibility = View.GONE
        }
    }

    private fun setupSpecialOfferBox(offer: SpecialOfferViewData?) {
        // Ribbon text and box visibility follow whether a special offer exists, and the icon is
        // cleared before each load so a previous ribbon icon does not linger.
        offersResultsRibbon.text = offer?.ribbonText
        offersResultsRibbonBox.setVisibleOrGone(offer != null)

        with(offersResultsRibbonIcon) {
            setImageDrawable(null)
            glide.load(offer?.ribbonIcon).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        }
    }
}
