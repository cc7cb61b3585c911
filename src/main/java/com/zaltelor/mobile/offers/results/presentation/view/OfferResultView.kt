/*
 * Renders one offer result as a row: a title with an optionally coloured subtitle, an optional
 * rating, eligibility shown as either a label or a percentage, a ribbon, at most two detail lines
 * and a remote image. Assigning a non-null viewData runs bindViewData, which rewrites every part
 * of the row. Before setting new content, it hides the eligibility views, empties the detail
 * container and cancels the image request, so nothing from a previously bound item remains. A
 * click reports the bound item's id and detailsPath through onOfferSelected.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.core.binding.setTextColorResource
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.design.offers.OffersEligibilityLabelView
import com.zaltelor.mobile.design.offers.OffersEligibilityView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.AlphaResultItemViewData
import com.makeramen.roundedimageview.RoundedImageView

class OfferResultView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One Glide request manager, taken from the view's context and kept for the view's lifetime,
     * is used both to cancel and to start image loads.
     */
    private val glide = Glide.with(this.context)

    init {
        // Inflates the layout with this view as the parent, so every findViewById below resolves
        // children of this row.
        ViewGroup.inflate(context, R.layout.view_offer_results_alpha_item, this)
        applyDimensions()
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setSelectableItemForeground()
    }

    private fun bindViewData(viewData: AlphaResultItemViewData) {
        // The listener is replaced on each bind and captures that call's viewData, so a click
        // always reports the latest bound item; it does nothing while onOfferSelected is null.
        setOnClickListener {
            onOfferSelected?.invoke(viewData.id, viewData.detailsPath)
        }
        val spannableStringBuilder = SpannableStringBuilder(viewData.title).also { builder ->
            viewData.subtitle?.let {
                builder.append(" $it")
                // The span runs from title.length to the end, so it covers the added space and the
                // subtitle. For example, title "Gold" and subtitle "Plus" give "Gold Plus",
                // coloured from 4 to 9.
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, viewData.subtitleColorRes)), viewData.title.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        findViewById<TextView>(R.id.offersResultsItemTitle).text = spannableStringBuilder
        viewData.rating?.let {
            (findViewById<OffersRatingBar>(R.id.offersResultsItemRating)).viewData = it
            // The rating bar needs both a rating object and an overallRating above 0; a rating of
            // 0 is hidden like a missing one.
            findViewById<OffersRatingBar>(R.id.offersResultsItemRating).visibility = if (it.overallRating > 0) View.VISIBLE else View.GONE
        } ?: run {
            findViewById<OffersRatingBar>(R.id.offersResultsItemRating).visibility = View.GONE
        }
        // Both eligibility views start hidden on every bind, so each branch below only has to show
        // what it needs.
        findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.GONE
        findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = View.GONE
        // An approval status takes precedence over the percentage, even when its band is null,
        // which then leaves both hidden.
        viewData.approvalStatus?.let {
            setupEligibilityWithLabel(it.band)
        } ?: run {
            setupEligibilityWithPercentage(viewData.eligibility)
        }
        findViewById<TextView>(R.id.offersResultsRibbon).text = viewData.ribbonText
        // The ribbon is hidden for null, empty or whitespace-only text.
        findViewById<TextView>(R.id.offersResultsRibbon).visibility = if (!viewData.ribbonText.isNullOrBlank()) View.VISIBLE else View.GONE
        val detailsMargin = resources.getDimensionPixelSize(R.dimen.margin_4dp)
        // Emptied first so that rebinding does not append detail lines to the previous ones.
        findViewById<LinearLayout>(R.id.offersResultsItemDetailContainer).removeAllViews()
        viewData.details.forEachIndexed { index, digest ->
            // Only the first two details are listed
            if (index < 2) {
                // Each detail gets a new TextView styled in code, with a top margin of
                // detailsMargin. With five details, only indices 0 and 1 are added.
                val detailTextView = TextView(context)
                detailTextView.text = digest.title
                detailTextView.setTextColorResource(R.color.text_light)
                detailTextView.setTextSizeDimen(R.dimen.text_size_13sp)
                detailTextView.setFont(FontWeight.REGULAR)
                detailTextView.letterSpacing = 0f
                detailTextView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
                    it.setMargins(0, detailsMargin, 0, 0)
                }
                findViewById<LinearLayout>(R.id.offersResultsItemDetailContainer).addView(detailTextView)
            }
        }

        // Cancelling the previous request and clearing the drawable keeps an earlier item's image
        // from showing or arriving late while the new one loads.
        glide.clear(findViewById<RoundedImageView>(R.id.offersResultsItemImage))
        findViewById<RoundedImageView>(R.id.offersResultsItemImage).setImageDrawable(null)
        (glide
                .load(viewData.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(findViewById<RoundedImageView>(R.id.offersResultsItemImage))
    }

    /**
     * Sets a minimum height and a bottom margin below the row, plus padding on every side except
     * the start, where the padding is 0.
     */
    private fun applyDimensions() {
        val mediumSpacing = resources.getDimensionPixelSize(R.dimen.view_margin_8dp)
        val bigSpacing = resources.getDimensionPixelSize(R.dimen.view_margin_16dp)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.view_margin_153dp)
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
            it.setMargins(0, 0, 0, mediumSpacing)
        }
        setPadding(0, bigSpacing, bigSpacing, bigSpacing)
    }

    private fun setupEligibilityWithLabel(label: String?) {
        label?.let {
            // The percentage view is made INVISIBLE rather than GONE, so it keeps its layout space
            // while the label is shown.
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.INVISIBLE
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = View.VISIBLE
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).eligibilityText = label
        } ?: run {
            // With a null band, the percentage view stays hidden, as bindViewData left it.
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = View.GONE
        }
    }

    private fun setupEligibilityWithPercentage(eligibility: Int?) {
        eligibility?.let {
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.VISIBLE
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).setPercentage(eligibility)
        } ?: run {
            // A null eligibility hides the percentage view entirely.
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.GONE
        }
    }

    var onOfferSelected: ((id: String, detailsPath: String) -> Unit)? = null

    /**
     * The value is stored first and then bound; setting null stores null but leaves the displayed
     * content unchanged.
     */
    var viewData: AlphaResultItemViewData? = null
        set(value) {
            field = value
            value?.let {
                bindViewData(value)
            }
        }
}
