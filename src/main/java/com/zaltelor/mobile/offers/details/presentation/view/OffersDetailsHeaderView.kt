/*
 * Renders the top header of an offer's details screen from a GammaHeaderViewData: image and
 * background, rating bar, special offer text, a title with a coloured subtitle suffix, a grid of
 * detail cells, and one eligibility indicator. Assigning viewData runs every setup step, and each
 * step shows or hides its child view, so a new assignment redraws the whole header. Assigning null
 * leaves the current content as it is. The rating click callback is wired separately through
 * setOnInteractionListener.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.design.offers.OffersEligibilityLabelView
import com.zaltelor.mobile.design.offers.OffersEligibilityView
import com.zaltelor.mobile.design.offers.OffersRatingBar
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.offers.details.presentation.data.GammaHeaderViewData
import com.zaltelor.mobile.offers.details.presentation.data.HeaderDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.ImageViewData
import com.zaltelor.mobile.offers.details.presentation.data.SpecialOfferViewData
import com.zaltelor.mobile.offers.details.presentation.data.RatingViewData
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.ceil

class OffersDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Upper bound on grid columns; further details wrap onto more rows.
     */
    private val maxColumns = 3

    var viewData: GammaHeaderViewData? = null
        set(value) {
            field = value
            value?.let { bindViewData(it) }
        }

    init {
        inflate(context, LayoutResources.view_offers_details_gamma_header, this)
        applyStyle()
    }

    /**
     * setupSpecialOffer runs before the eligibility step, so the label path restyles an offer text
     * that is already filled in. Only one eligibility setup runs per bind. A non-null
     * approvalStatus picks the label by its band; otherwise the percentage path runs, and the
     * other path's view is left untouched.
     */
    private fun bindViewData(viewData: GammaHeaderViewData) {
        setupImages(viewData.image)
        setupRating(viewData.rating)
        setupSpecialOffer(viewData.offer)
        setupTitle(viewData.title, viewData.subtitle, viewData.subtitleColor)
        setupDetails(viewData.details)
        viewData.approvalStatus?.let { setupEligibilityWithLabel(it.band) } ?: setupEligibilityWithPercentage(viewData.eligibility)
    }

    private fun applyStyle() {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, resources.getDimensionPixelSize(Dimen.offers_details_component_divider_size))
        }

        setPadding(0, 0, 0, resources.getDimensionPixelSize(Dimen.offers_details_header_padding_bottom))
        setBackgroundColor(resources.getColor(Color2.white))
    }

    /**
     * The subtitle is appended after a space, and the colour spans from that space to the end. For
     * example, "Card" with "Gold" gives "Card Gold", coloured over indices 4 to 9. subtitleColor
     * is a colour resource id.
     */
    private fun setupTitle(titleText: String, subtitleText: String?, subtitleColor: Int) {
        val titleSub = SpannableStringBuilder(titleText)
        if (subtitleText != null) {
            titleSub.append(" $subtitleText")
            titleSub.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, subtitleColor)),
                titleText.length,
                titleSub.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        findViewById<TextView>(ResourceIds.title).text = titleSub
    }

    private fun setupDetails(details: List<HeaderDetailViewData>) {
        // With no details, both the grid and its separator are hidden so no empty band is drawn.
        if (details.isEmpty()) {
            findViewById<GridLayout>(ResourceIds.detailsGrid).visibility = View.GONE
            findViewById<View>(ResourceIds.separator1).visibility = View.GONE
        } else {
            findViewById<GridLayout>(ResourceIds.detailsGrid).visibility = View.VISIBLE
            findViewById<View>(ResourceIds.separator1).visibility = View.VISIBLE
            // Columns are capped at maxColumns and rows are rounded up: 5 details give 3 columns
            // and ceil(5/3.0) = 2 rows, while 2 details give 2 columns and 1 row. The list is
            // non-empty here, so columns is at least 1.
            val columns = details.size.coerceAtMost(maxColumns)
            val rows = ceil(details.size / columns.toDouble()).toInt()

            // Old cells are cleared before new ones are added, so a rebind does not stack
            // duplicates.
            findViewById<GridLayout>(ResourceIds.detailsGrid).apply {
                columnCount = columns
                rowCount = rows
                orientation = GridLayout.HORIZONTAL
            }.removeAllViews()

            for (detail in details) {
                findViewById<GridLayout>(ResourceIds.detailsGrid).addView(
                    OffersDetailsHeaderDetailView(context).apply {
                        this.titleValue = detail.title
                        this.subtitleValue = detail.subtitle
                        this.layoutParams = GridLayout.LayoutParams().apply {
                            // Zero width with a column weight of 1.0 splits each row evenly among
                            // its cells. The UNDEFINED start lets the grid place each cell in the
                            // next free slot.
                            width = 0
                            height = GridLayout.LayoutParams.WRAP_CONTENT
                            this.columnSpec = GridLayout.spec(
                                GridLayout.UNDEFINED,
                                1.0f
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * A null label only hides the label view; the offer text size and constraints stay as they
     * were.
     */
    private fun setupEligibilityWithLabel(labelText: String?) {
        labelText?.let {
            findViewById<OffersEligibilityLabelView>(ResourceIds.offersEligibilityLabelView).apply {
                visibility = View.VISIBLE
                this.eligibilityText = it
            }
            // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling the
            // size twice.
            findViewById<TextView>(ResourceIds.offer).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(Dimen.text_size_12sp)
            )

            // Place the offer text right of the eligibility label, aligned to its top and bottom
            val constraintSet = ConstraintSet()
            // Cloning copies the current constraints of all children, so only the three offer
            // connections change when applyTo writes the set back.
            constraintSet.clone(this)
            constraintSet.connect(
                findViewById<TextView>(ResourceIds.offer).id,
                ConstraintSet.LEFT,
                findViewById<OffersEligibilityLabelView>(ResourceIds.offersEligibilityLabelView).id,
                ConstraintSet.RIGHT,
                0
            )
            constraintSet.connect(
                findViewById<TextView>(ResourceIds.offer).id,
                ConstraintSet.TOP,
                findViewById<OffersEligibilityLabelView>(ResourceIds.offersEligibilityLabelView).id,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                findViewById<TextView>(ResourceIds.offer).id,
                ConstraintSet.BOTTOM,
                findViewById<OffersEligibilityLabelView>(ResourceIds.offersEligibilityLabelView).id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(this)

        } ?: run {
            findViewById<OffersEligibilityLabelView>(ResourceIds.offersEligibilityLabelView).apply {
                visibility = View.GONE
            }
        }
    }

    private fun setupEligibilityWithPercentage(eligibilityPercentage: Int?) {
        eligibilityPercentage?.let {
            findViewById<OffersEligibilityView>(ResourceIds.eligibility).apply {
                visibility = View.VISIBLE
                this.setPercentage(it)
            }
        } ?: run {
            findViewById<OffersEligibilityView>(ResourceIds.eligibility).apply {
                visibility = View.GONE
            }
        }
    }

    private fun setupImages(imageViewData: ImageViewData?) {
        // The let yields the ImageView, so the elvis branch runs only when there is no data or no
        // backgroundColor, and it then clears any colour left by an earlier bind.
        imageViewData?.backgroundColor?.let {
            findViewById<ImageView>(ResourceIds.imageBackground).apply {
                setBackgroundColor(it)
            }
        }?: findViewById<ImageView>(ResourceIds.imageBackground).apply {
            background = null
        }

        // DiskCacheStrategy.ALL caches both the source and the transformed image. The url is null
        // when no image data is given.
        Glide.with(context)
            .load(imageViewData?.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<RoundedImageView>(ResourceIds.image))
    }

    private fun setupRating(rating: RatingViewData?) {
        if (rating != null) {
            findViewById<OffersRatingBar>(ResourceIds.rating).apply {
                visibility = View.VISIBLE
                this.viewData = OffersRatingBarViewData(rating.ratingsText, rating.overallRating)
            }
        } else {
            findViewById<OffersRatingBar>(ResourceIds.rating).apply {
                visibility = View.GONE
            }
        }
    }

    private fun setupSpecialOffer(offer: SpecialOfferViewData?) {
        if (offer != null) {
            findViewById<TextView>(ResourceIds.offer).apply {
                visibility = View.VISIBLE
                text = offer.title
            }
        } else {
            findViewById<TextView>(ResourceIds.offer).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Attaches only to the rating bar and replaces any earlier listener. It does not depend on
     * viewData, so it can be called before or after binding.
     */
    fun setOnInteractionListener(
        onRatingClicked: () -> Unit
    ) {
        findViewById<OffersRatingBar>(ResourceIds.rating).setOnClickListener(OnRatingClickListener(onRatingClicked))
    }

    private class OnRatingClickListener(
        private val onRatingClicked: () -> Unit
    ) : OnClickListener {
        override fun onClick(v: View) {
            onRatingClicked()
        }
    }
}
