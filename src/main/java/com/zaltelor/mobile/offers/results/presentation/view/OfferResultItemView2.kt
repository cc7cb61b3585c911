/*
 * Renders one offer result row. The constructor inflates the layout, sizes and pads the row, and
 * sets the background. Assigning viewData then pushes every field into the child views through
 * bind: the click handler, the title with its coloured subtitle, the rating, the ribbon, up to two
 * detail lines and the image. Bind then hides both eligibility views before showing either the
 * label or the percentage. onOfferSelected is read only when the row is clicked, so it may be
 * assigned before or after viewData.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setTextColorResource
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.design.offers.OffersEligibilityLabelView
import com.zaltelor.mobile.design.offers.OffersEligibilityView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.GammaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.KeyDetailsViewData
import com.makeramen.roundedimageview.RoundedImageView

class OfferResultItemView2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Glide request manager for this view's context; setupImages uses it both to cancel the
     * previous load and to start the next one.
     */
    private val glideManager = Glide.with(context)

    /**
     * Assigning null stores null but leaves the last bound content on screen, because bind runs
     * only for a non-null value.
     */
    var viewData: GammaResultItemViewData? = null
        set(value) {
            field = value
            if (value != null) {
                bind(value)
            }
        }

    /**
     * Called with the bound item's id and detailsPath; while it is null, clicks do nothing.
     */
    var onOfferSelected: ((String, String) -> Unit)? = null

    init {
        // Inflating with this as the parent makes the layout's views children of this
        // ConstraintLayout, so the findViewById calls in the setup methods can find them.
        LayoutInflater.from(context).inflate(R.layout.view_offer_results_gamma_item, this)
        setupLayout()
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        setSelectableItemForeground()
    }

    private fun bind(data: GammaResultItemViewData) = with(data) {
        // The listener captures data, so a click always reports the values from the most recent
        // bind.
        setOnClickListener { onOfferSelected?.invoke(data.id, data.detailsPath) }
        setupTitle(title, subtitle, subtitleColorRes)
        setupRating(rating)
        setupSpecialOffer(ribbonText)
        setupDetails(details)
        setupImages(imageUrl)
        // Both eligibility views are hidden on every bind, so a reused row cannot keep the
        // previous item's eligibility state.
        findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.GONE
        findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = View.GONE
        // An approval status takes precedence over the percentage, even when its band is null,
        // which leaves both views hidden.
        if (approvalStatus != null) {
            setupEligibilityWithLabel(approvalStatus.band)
        } else {
            setupEligibilityWithPercentage(eligibility)
        }
    }

    private fun setupLayout() {
        val margin = resources.getDimensionPixelSize(R.dimen.view_margin_8dp)
        val largerMargin = resources.getDimensionPixelSize(R.dimen.view_margin_16dp)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.view_margin_153dp)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = margin }
        // Padding is zero on the left; the top, right and bottom all get the larger margin.
        setPadding(0, largerMargin, largerMargin, largerMargin)
    }

    private fun setupTitle(title: String, subtitle: String?, @ColorRes subtitleColorRes: Int) {
        // Example: title "Card" and subtitle "Plus" give "Card Plus". The span runs from index 4
        // to 9, so the space and the subtitle take subtitleColorRes while the title keeps the
        // view's own colour.
        val spannableString = SpannableStringBuilder(title)
        if (subtitle != null) {
            spannableString.append(" $subtitle")
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, subtitleColorRes)),
                title.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.offersResultsItemTitle).text = spannableString
    }

    private fun setupDetails(details: List<KeyDetailsViewData>) = findViewById<LinearLayout>(
        R.id.offersResultsItemDetailContainer
    ).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.margin_4dp)
        // The container is refilled on every bind, so the old lines are removed first; without
        // this, lines from earlier items would pile up.
        removeAllViews()
        details.forEachIndexed { index, detail ->
            if (index < 2) {
                addView(
                    TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { topMargin = padding }
                        text = detail.title
                        setTextColorResource(R.color.text_light)
                        setTextSizeDimen(R.dimen.text_size_13sp)
                        setFont(FontWeight.REGULAR)
                        letterSpacing = 0f
                    }
                )
            }
        }
    }

    private fun setupEligibilityWithLabel(eligibilityText: String?) {
        // For a non-null band, the percentage view becomes INVISIBLE, so it keeps its space, and
        // the label shows the text. For null, only the label is hidden.
        eligibilityText?.let { text ->
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.INVISIBLE
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).apply {
                visibility = View.VISIBLE
                this.eligibilityText = text
            }
        } ?: apply {
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility = View.GONE
        }
    }

    private fun setupEligibilityWithPercentage(percentage: Int?) {
        // Zero is still shown as a visible percentage; only null hides the view.
        percentage?.let { percentage ->
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).apply {
                visibility = View.VISIBLE
                setPercentage(percentage)
            }
        } ?: run {
            findViewById<OffersEligibilityView>(R.id.offersResultsItemEligibility).visibility = View.GONE
        }
    }

    private fun setupImages(imageUrl: String?) {
        findViewById<RoundedImageView>(R.id.offersResultsItemImage).apply {
            // Clearing the pending request and the drawable stops an earlier item's image from
            // arriving late in a reused row, or staying visible while the new one loads.
            glideManager.clear(this)
            setImageDrawable(null)
            glideManager
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        }
    }

    private fun setupRating(rating: OffersRatingBarViewData?) {
        // A null rating hides the bar.
        rating?.let {
            findViewById<OffersRatingBar>(R.id.offersResultsItemRating).apply {
                viewData = rating
                // A rating of zero is hidden rather than shown as an empty bar.
                visibility = if (it.overallRating > 0) View.VISIBLE else View.GONE
            }
        } ?: run {
            findViewById<OffersRatingBar>(R.id.offersResultsItemRating).visibility = View.GONE
        }
    }

    private fun setupSpecialOffer(ribbonText: String?) {
        findViewById<TextView>(R.id.offersResultsRibbon).apply {
            text = ribbonText
            // Blank text such as "  " is still assigned, but the ribbon is hidden.
            visibility = if (!ribbonText.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }
}
