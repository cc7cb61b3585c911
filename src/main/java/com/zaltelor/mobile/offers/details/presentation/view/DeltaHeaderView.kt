/*
 * Renders an offer's details header from one DeltaHeaderComponentViewData. Assigning viewData runs
 * bindData, which loads the main and background images with Glide, shows the optional rating,
 * picks a label or a percentage eligibility display, builds a two-colour title and fills a grid of
 * detail cells. At construction the view inflates its layout and applies its own layout params,
 * padding and white background. Taps on the eligibility info button go to the constructor
 * callback. Rating taps reach a caller only after it registers a callback through
 * setOnInteractionListener.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.design.offers.OffersEligibilityLabelView
import com.zaltelor.mobile.design.offers.OffersEligibilityView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.offers.details.presentation.data.DeltaHeaderComponentViewData
import com.zaltelor.mobile.resources2.R
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.ceil

class DeltaHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onEligibilityInfoClicked: (
        title: String,
        description: String,
        percentage: Double
    ) -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Upper bound on grid columns; a details list longer than this wraps onto more rows.
     */
    private val maxColumns = 3

    init {
        inflate(context, R.layout.view_offers_details_delta_header, this)
        applyDefaultStyle()
    }

    /**
     * Assigning null stores null but leaves whatever the previous bind put on screen; a non-null
     * value rebinds every section.
     */
    var viewData: DeltaHeaderComponentViewData? = null
        set(value) {
            field = value
            value?.let { bindData(it) }
        }

    private fun bindData(data: DeltaHeaderComponentViewData) {
        // The listener captures this bind's data. It does nothing when eligibilityDetails is null,
        // and otherwise passes empty strings or 0.0 in place of missing fields.
        findViewById<ImageView>(R.id.eligibilityInfoButton).setOnClickListener {
            data.eligibilityDetails?.let {
                onEligibilityInfoClicked.invoke(
                    it.title ?: "",
                    it.description ?: "",
                    it.eligibility ?: 0.0
                )
            }
        }
        data.image.run {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(findViewById<RoundedImageView>(R.id.image))
            // Painted as the image view's own background, behind whatever Glide draws into it.
            imageBackgroundColor?.let {
                findViewById<RoundedImageView>(R.id.image)
                    .setBackgroundColor(it)
            }
            when {
                // Background source is chosen in order: a background image URL wins, else a solid
                // colour with the whole view at 10% alpha, else the default pickled_bluewood
                // colour.
                backgroundImageUrl != null -> Glide.with(context)
                    .load(backgroundImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(findViewById<ImageView>(R.id.imageBackground))
                backgroundColor != null -> findViewById<ImageView>(R.id.imageBackground).apply {
                    setBackgroundColor(backgroundColor)
                    alpha = 0.1f
                }
                else -> findViewById<ImageView>(R.id.imageBackground).apply {
                    setBackgroundColor(resources.getColor(R.color.pickled_bluewood))
                }
            }
        }

        /// Rating
        data.rating?.let {
            findViewById<OffersRatingBar>(R.id.rating).apply {
                visibility = VISIBLE
                viewData = OffersRatingBarViewData(
                    ratingText = it.ratingsText,
                    overallRating = it.overallRating,
                )
            }
        }

        // Eligibility
        data.approvalStatus?.let {
            // setupEligibilityWithLabel returns Unit, so the elvis branch runs only when
            // approvalStatus is null.
            setupEligibilityWithLabel(it.band)
        } ?: setupEligibilityWithPercentage(data.eligibility)

        // Details
        setTitleText(
            data.title,
            data.subtitle,
            data.subtitleColor
        )
        data.details.run {
            // An empty list skips the grid entirely, which also avoids dividing by a zero column
            // count below.
            if (this.isNotEmpty()) {
                findViewById<GridLayout>(R.id.detailsGrid).run {
                    visibility = VISIBLE
                }
                findViewById<View>(R.id.separator1).run {
                    visibility = VISIBLE
                }
                // Example: 5 details give min(5, 3) = 3 columns and ceil(5 / 3) = 2 rows; 2
                // details give 2 columns in 1 row.
                val detailCount = this.size

                // Determine the number of columns to use, capped by 3
                val columnCount = if (detailCount > maxColumns) maxColumns else detailCount

                // Calculate the number of rows needed based on the columns
                val rowCount = ceil(detailCount.toDouble() / columnCount).toInt()

                findViewById<GridLayout>(R.id.detailsGrid).let { grid ->
                    grid.columnCount = columnCount
                    grid.rowCount = rowCount
                    // HORIZONTAL fills each row left to right before moving to the next. Removing
                    // old children before adding new ones keeps a rebind from stacking cells.
                    grid.orientation = GridLayout.HORIZONTAL
                }
                // Remove previous views
                findViewById<GridLayout>(R.id.detailsGrid).removeAllViews()

                // Here data shadows the bind parameter and refers to a single detail item.
                this.forEachIndexed { index, data ->
                    val detailView = OffersDetailsHeaderDetailView(
                        context,
                        emphasis = data.emphasis
                    ).apply {
                        this.titleValue = data.title
                        this.subtitleValue = data.subtitle
                    }

                    val param = GridLayout.LayoutParams()
                    param.width = 0 // Set width to 0 to enable weight distribution
                    param.height = GridLayout.LayoutParams.WRAP_CONTENT
                    // An undefined start lets GridLayout place cells in order, and weight 1 with
                    // the zero width above shares each row's width equally among the columns.
                    param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)

                    detailView.layoutParams = param
                    findViewById<GridLayout>(R.id.detailsGrid).addView(detailView)
                }
            }
        }

        // Analytics
    }

    private fun applyDefaultStyle() {
        // The view sets its own params: full parent width, height wrapping content, no margins.
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            this.setMargins(0, 0, 0, 0)
        }
        // Only bottom padding is added, taken from the 8dp margin dimension.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.view_margin_8dp))
        setBackgroundColor(resources.getColor(R.color.white))
    }

    private fun setTitleText(
        title: String,
        subtitle: String?,
        subtitleColor: Int
    ) {
        // The span starts at title.length, so it covers the separating space and the subtitle.
        // subtitleColor is a colour resource id resolved here. With title "Card" and subtitle
        // "New", characters 4 to 8 of "Card New" are tinted.
        val text = SpannableStringBuilder(title)
        subtitle?.let {
            text.append(" $subtitle")
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, subtitleColor)),
                title.length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.title).text = text
    }

    /**
     * A null band hides both the label and the info button; otherwise both are shown with the band
     * as text.
     */
    private fun setupEligibilityWithLabel(label: String?) {
        if (label != null) {
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).run {
                visibility = VISIBLE
                eligibilityText = label
            }
            findViewById<ImageView>(R.id.eligibilityInfoButton).apply {
                visibility = VISIBLE
            }
        } else {
            findViewById<OffersEligibilityLabelView>(R.id.offersEligibilityLabelView).visibility =
                GONE
            findViewById<ImageView>(R.id.eligibilityInfoButton).visibility =
                GONE
        }
    }

    /**
     * A null percentage hides both the percentage view and the info button; otherwise both are
     * shown.
     */
    private fun setupEligibilityWithPercentage(percentage: Int?) {
        if (percentage != null) {
            findViewById<OffersEligibilityView>(R.id.eligibility).run {
                visibility = VISIBLE
                setPercentage(percentage)
            }
            findViewById<ImageView>(R.id.eligibilityInfoButton).apply {
                visibility = VISIBLE
            }
        } else {
            findViewById<OffersEligibilityView>(R.id.eligibility).visibility =
                GONE
            findViewById<ImageView>(R.id.eligibilityInfoButton).visibility =
                GONE
        }
    }

    /**
     * Replaces any earlier click listener on the rating view.
     */
    fun setOnInteractionListener(
        onRatingClicked: () -> Unit
    ) {
        findViewById<OffersRatingBar>(R.id.rating).setOnClickListener(
            RatingClickListener(onRatingClicked)
        )
    }

    /**
     * Adapts a no-argument callback to View.OnClickListener, ignoring the clicked view.
     */
    internal class RatingClickListener(private val onRatingClicked: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View?) {
            onRatingClicked.invoke()
        }
    }
}
