/*
 * Builds the white header card of an offer's detail screen: construction inflates the layout and
 * applies defaults, and assigning viewData binds the image, the rating, the eligibility (a status
 * label or a percentage), the title and a detail grid. The synthetic view references only resolve
 * after the inflation in init, so binding must come after construction. Eligibility info clicks
 * report the bound details to the constructor callback. Rating clicks reach a caller only after
 * setOnInteractionListener has been called, which can happen before or after binding.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.offers.details.presentation.data.EchoHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.HeaderDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.ImageViewData
import com.zaltelor.mobile.offersmodule.R
import kotlinx.android.synthetic.main.view_offers_details_echo_header.view.*
import kotlin.math.ceil

class OffersDetailsEchoHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    /**
     * Invoked with the eligibility title, description and value when the eligibility info button is clicked
     */
    private val onEligibilityInfoClicked: (String, String, Double) -> Unit
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Backing store for viewData, so the getter returns the last assigned value, null included.
     */
    private var currentViewData: EchoHeaderComponentViewData? = null
    private val maxColumns = 3

    var viewData: EchoHeaderComponentViewData?
        get() = currentViewData
        set(value) {
            currentViewData = value
            // Assigning null stores null but leaves every view as last bound.
            value?.let { bindViewData(it) }
        }

    init {
        // Must run before any binding, because the synthetic references look up views inside this
        // inflated layout.
        View.inflate(context, R.layout.view_offers_details_echo_header, this)
        applyLayoutDefaults()
    }

    private fun bindViewData(viewData: EchoHeaderComponentViewData) {
        // Set click listener for eligibility info button
        eligibilityInfoButton.setOnClickListener {
            // Reads eligibilityDetails when the click happens. If it is null the click does
            // nothing; otherwise a null title or description becomes an empty string and a null
            // eligibility becomes 0.0.
            viewData.eligibilityDetails?.let { eligibilityDetails ->
                onEligibilityInfoClicked(
                    eligibilityDetails.title.orEmpty(),
                    eligibilityDetails.description.orEmpty(),
                    eligibilityDetails.eligibility ?: 0.0
                )
            }
        }

        // Bind image data
        bindImageData(viewData.image)

        // Bind rating data
        viewData.rating?.let {
            // Only ever made visible here. A null rating leaves its visibility as the layout or an
            // earlier binding set it.
            rating.apply {
                visibility = View.VISIBLE
                this.viewData = OffersRatingBarViewData(
                    it.ratingsText,
                    it.overallRating
                )
            }
        }

        // Setup eligibility display
        viewData.approvalStatus?.let {
            // A non-null approvalStatus wins and the percentage path is skipped, because the let
            // block returns Unit and not null. If band is null, both the label and the info button
            // are hidden and the percentage view is left untouched.
            setupEligibilityWithLabel(it.band)
        } ?: setupEligibilityWithPercentage(viewData.eligibility)

        // Bind title
        title.text = viewData.title

        // Bind details
        if (viewData.details.isNotEmpty()) {
            // Skipping an empty list keeps columns from being 0 in bindDetails. The grid and
            // separator then keep their previous visibility.
            bindDetails(viewData.details)
        }
    }

    private fun bindImageData(imageData: ImageViewData) {
        Glide.with(context)
            .load(imageData.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(image)

        // Applied whatever happens to the image load; a null color keeps the existing background.
        imageData.imageBackgroundColor?.let { color ->
            image.setBackgroundColor(color)
        }

        // Handle background
        if (imageData.backgroundImageUrl != null) {
            // The background has three cases in priority order: a background image URL, then a
            // background color shown at 10% alpha, then the default color.
            Glide.with(context)
                .load(imageData.backgroundImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageBackground)
        } else if (imageData.backgroundColor != null) {
            imageBackground.setBackgroundColor(imageData.backgroundColor)
            imageBackground.alpha = 0.1f
        } else {
            imageBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.pickled_bluewood))
        }
    }

    private fun setupEligibilityWithLabel(status: String?) {
        if (status != null) {
            offersEligibilityLabelView.apply {
                visibility = View.VISIBLE
            }
            // Show the eligibility info button together with the status label
            eligibilityInfoButton.visibility = View.VISIBLE
            offersEligibilityLabelView.eligibilityText = status
        } else {
            offersEligibilityLabelView.apply {
                visibility = View.GONE
            }
            // Hide the eligibility info button when there is no status
            eligibilityInfoButton.visibility = View.GONE
        }
    }

    /**
     * Used only when approvalStatus is null. A null percentage hides both the percentage view and
     * the info button.
     */
    private fun setupEligibilityWithPercentage(eligibility: Int?) {
        if (eligibility != null) {
            this.eligibility.apply {
                visibility = View.VISIBLE
            }
            // Show the eligibility info button together with the percentage
            eligibilityInfoButton.visibility = View.VISIBLE
            this.eligibility.setPercentage(eligibility, true)
        } else {
            this.eligibility.apply {
                visibility = View.GONE
            }
            // Hide the eligibility info button when there is no percentage
            eligibilityInfoButton.visibility = View.GONE
        }
    }

    private fun bindDetails(details: List<HeaderDetailViewData>) {
        detailsGrid.apply {
            visibility = View.VISIBLE
            // Using maxColumns as a guide, determine the number of columns to use
            // This allows the grid to display at most 'maxColumns' approximately equal width columns.
            val columns = if (details.size > maxColumns) {
                maxColumns
            } else {
                details.size
            }
            val row =
                ceil(details.size.toDouble() / columns)
                    .toInt() // determine the number of rows required
            columnCount = columns
            rowCount = row
            orientation = GridLayout.HORIZONTAL
            // Clear existing views
            removeAllViews()
            for (detail in details) {
                addView(
                    OffersDetailsHeaderDetailView(context, emphasis = detail.emphasis).apply {
                        titleValue = detail.title
                        subtitleValue = detail.subtitle
                        layoutParams = GridLayout.LayoutParams().apply {
                            // A zero width combined with column weight 1f makes all columns share
                            // the row width equally.
                            width = 0
                            height = GridLayout.LayoutParams.WRAP_CONTENT
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                        }
                    }
                )
            }
        }

        // Show separator after grid
        separator1.visibility = View.VISIBLE
    }

    private fun applyLayoutDefaults() {
        // Replaces any layout params the parent supplied, giving full width and content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, 0)
        }
        val padding = resources.getDimensionPixelSize(R.dimen.view_margin_8dp)
        setPadding(0, 0, 0, padding) // Only bottom padding
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setOnInteractionListener(onRatingClicked: () -> Unit) {
        // Each call replaces the previous rating click listener.
        rating.setOnClickListener(RatingClickListener(onRatingClicked))
    }

    private class RatingClickListener(
        private val onRatingClicked: () -> Unit
    ) : OnClickListener {
        override fun onClick(view: View?) {
            onRatingClicked()
        }
    }
}
