/*
 * Renders one offer result row as a custom ConstraintLayout: setting viewData rebinds every child
 * view from a DeltaResultItemViewData, and a click reports the offer id and details path through
 * onOfferSelected. The layout is inflated once in init, and each bind looks children up by id,
 * clears earlier images and key-detail rows, and toggles visibility, so one view can be bound to
 * different offers in turn. The main image, the ribbon icon and the additional-offer icon all load
 * through one Glide request manager with disk caching of every kind. Eligibility is shown as a
 * band label when an approval status exists, and otherwise as a percentage graph.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setTextColorResource
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.offers.OffersEligibilityLabelView
import com.zaltelor.mobile.design.offers.OffersEligibilityView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.offersui.R
import com.zaltelor.mobile.offers.viewdata.AdditionalOffersViewData
import com.zaltelor.mobile.offers.viewdata.ApprovalStatusViewData
import com.zaltelor.mobile.offers.viewdata.DeltaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.FeedbackSentiment
import com.zaltelor.mobile.offers.viewdata.KeyDetailsViewData
import com.zaltelor.mobile.offers.viewdata.SpecialOfferViewData
import com.makeramen.roundedimageview.RoundedImageView

class OfferResultsItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One request manager, tied to the view's context, serves all three image loads below.
     */
    private val glide = Glide.with(this.context)

    init {
        // Passing this as the root attaches the inflated children to this view, which is what lets
        // the findViewById calls in the setup methods resolve.
        inflate(context, R.layout.view_offer_results_delta_item, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        setSelectableItemForeground()
    }

    /**
     * Assigning null stores null but leaves the previous offer's content on screen, because only a
     * non-null value triggers bindOffer.
     */
    var viewData: DeltaResultItemViewData? = null
        set(value) {
            field = value
            if (value != null) {
                bindOffer(value)
            }
        }

    /**
     * The callback is read when the click happens, not when data is bound, so it may be assigned
     * before or after viewData.
     */
    var onOfferSelected: ((id: String, detailsPath: String) -> Unit)? = null

    private fun bindOffer(offer: DeltaResultItemViewData) {
        // The listener captures this offer, and each rebind replaces it, so a click always reports
        // the offer bound most recently.
        setOnClickListener { onOfferSelected?.invoke(offer.id, offer.detailsPath) }
        setupTitle(offer.title, offer.subtitle, offer.subtitleColorRes)
        setupAdditionalOfferBox(offer.additionalOffers)
        setupSpecialOfferBox(offer.specialOffer)
        // Only the first two details are passed, and setupKeyDetailsFeature also skips any index
        // of 2 or more, so at most two rows appear.
        setupKeyDetailsFeature(offer.details.take(2))
        setupOfferImage(offer.imageUrl)
        setupRatingBar(offer.rating)
        setupEligibility(offer.approvalStatus, offer.eligibility)
    }

    private fun setupEligibility(approvalStatus: ApprovalStatusViewData?, eligibilityPercentage: Int?) {
        // Both eligibility views are hidden first so that a previous bind's state cannot survive;
        // at most one branch below reveals one of them.
        findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = GONE
        findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = GONE

        // If we have approval status, show its band as a label
        if (approvalStatus != null) {
            // A non-null approval status with a null band leaves both views hidden, and the
            // percentage is then ignored even if it is present.
            setupEligibilityWithLabel(approvalStatus.band)
        } else {
            // Fall back to eligibility percentage if no approval status is available
            setupEligibilityWithPercentage(eligibilityPercentage)
        }
    }

    private fun setupTitle(title: String, subtitle: String?, subtitleColorRes: Int) {
        val builder = SpannableStringBuilder(title)
        if (subtitle != null) {
            builder.append(" $subtitle")
            // For example, title "Card" and subtitle "Plus" give "Card Plus", with the span
            // covering indices 4 to 9, the space and the subtitle; exclusive edges keep text
            // inserted at either end from taking the colour.
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, subtitleColorRes)), title.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.offersResultsItemTitle).text = builder
    }

    private fun setupAdditionalOfferBox(additionalOffers: AdditionalOffersViewData?) {
        val container: LinearLayout = findViewById<LinearLayout>(R.id.additionalOffersBox)

        // Only show the box if there are additional offers
        container.setVisibleOrGone(additionalOffers != null && additionalOffers.offersList.isNotEmpty())

        // Get the first offer
        val additionalOffer = additionalOffers?.offersList?.firstOrNull()

        // Show its title and get rid of the previous icon
        val title = findViewById<TextView>(R.id.additionalOffersLabel)
        // With no first offer the label text is set to null, which clears the earlier offer's
        // title.
        title.text = additionalOffer?.title

        val icon = findViewById<ImageView>(R.id.additionalOfferIcon)
        // The old drawable is cleared before the check, so the earlier offer's icon does not
        // linger when the new one has no icon or is still loading.
        icon.setImageDrawable(null)

        val hasIcon = additionalOffer?.icon != null
        findViewById<ImageView>(R.id.additionalOfferIcon).setVisibleOrGone(hasIcon)
        if (hasIcon)
            glide
                .load(additionalOffer?.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(findViewById<ImageView>(R.id.additionalOfferIcon))
    }

    private fun setupEligibilityWithLabel(band: String?) {
        // If we have band data, show it in the eligibility label
        if (band != null) {
            // INVISIBLE, not GONE, keeps the graph's space in the layout while the label is shown
            // in its place.
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = INVISIBLE
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = VISIBLE
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).eligibilityText = band
        } else {
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = GONE
        }
    }

    private fun setupEligibilityWithPercentage(percentage: Int?) {
        // If we have a percentage, show the pie graph
        if (percentage != null) {
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = VISIBLE
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).setPercentage(percentage)
        } else {
            // If we don't have a percentage, don't show the graph
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = GONE
        }
    }

    private fun setupKeyDetailsFeature(details: List<KeyDetailsViewData>) {
        // The margin is resolved to pixels once and then applied as the top margin of every row,
        // the first included.
        val spacingBetweenKeyDetails = resources.getDimensionPixelSize(R.dimen.margin_4dp)
        // Earlier rows are removed so that rebinding replaces the details instead of appending to
        // them.
        findViewById<LinearLayout>(R.id.offersResultsItemDetailContainer).removeAllViews()

        details.forEachIndexed { i, keyDetail ->
            // Display top 2 if placed at index 0 or 1
            if (i < 2) {
                // POSITIVE maps to sea_shade_64 and NEUTRAL to pickled_bluewood, both bold; any
                // other sentiment gets midnight_tint_64 at regular weight.
                val textColor = when (keyDetail.sentiment) {
                    FeedbackSentiment.POSITIVE -> R.color.sea_shade_64
                    FeedbackSentiment.NEUTRAL -> R.color.pickled_bluewood
                    else -> R.color.midnight_tint_64
                }

                val fontWeight = when (keyDetail.sentiment) {
                    FeedbackSentiment.POSITIVE -> FontWeight.BOLD
                    FeedbackSentiment.NEUTRAL -> FontWeight.BOLD
                    else -> FontWeight.REGULAR
                }

                val textView = TextView(context).apply {
                    text = "• ${keyDetail.title}"
                    setTextColorResource(textColor)
                    setTextSizeDimen(R.dimen.text_size_14sp)
                    setFont(fontWeight)
                    // Letter spacing is measured in ems, so this is 0.02 em.
                    letterSpacing = 2f / 100f
                    layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        setMargins(0, spacingBetweenKeyDetails, 0, 0)
                    }
                }
                // Add the generated TextView to our LinearLayout
                findViewById<LinearLayout>(R.id.offersResultsItemDetailContainer).addView(textView)
            }
        }
    }

    private fun setupOfferImage(imageUrl: String?) {
        // Clearing cancels any pending request on this view, so a slow earlier load cannot land
        // after the new one.
        glide.clear(findViewById<RoundedImageView>(R.id.offersResultsItemImage))
        findViewById<RoundedImageView>(R.id.offersResultsItemImage).setImageDrawable(null)

        // Try to load the image requested
        glide
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<RoundedImageView>(R.id.offersResultsItemImage))
    }

    private fun setupRatingBar(rating: OffersRatingBarViewData?) {
        // Set the data if we can
        if (rating != null) {
            // When rating is null, the bar keeps its old viewData, but the line below hides it.
            findViewById<OffersRatingBar>(R.id.offersResultsItemRating).viewData = rating
        }

        // Only display the rating bar if it has valid data
        findViewById<OffersRatingBar>(R.id.offersResultsItemRating)
            .setVisibleOrGone(rating != null && rating.overallRating > 0)
    }

    private fun setupSpecialOfferBox(specialOffer: SpecialOfferViewData?) {
        // A null special offer sets the ribbon text to null, clearing the earlier offer's ribbon.
        findViewById<TextView>(R.id.offersResultsRibbon).text = specialOffer?.ribbonText

        // If we don't have special offer information, we get rid of the ribbon
        findViewById<LinearLayout>(R.id.offersResultsRibbonBox).setVisibleOrGone(specialOffer != null)

        // Get rid of the image
        findViewById<ImageView>(R.id.offersResultsRibbonIcon).setImageDrawable(null)

        // Try to load the image requested
        glide
            .load(specialOffer?.ribbonIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<ImageView>(R.id.offersResultsRibbonIcon))
    }

}
