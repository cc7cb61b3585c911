/*
 * A circular indicator of how likely an offer is to be approved. The circle and text sizes come
 * from the size XML attribute, and the text color from the eligibilityTextColor attribute, both
 * read once in init. After that, setPercentage tints the circle, picks the text color, and
 * switches between a percentage display and a pre-approved display. Its behavior depends on the
 * thresholds 70 and 100.
 */
package com.zaltelor.mobile.design.offers

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.R.drawable as DrawableIds
import com.zaltelor.mobile.R.string as StringResources

class OffersEligibilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The size is read once from XML in init and not changed afterwards.
     */
    private var size = EligibilitySize.REGULAR
    /**
     * After init this holds either the XML color or sea_shade_64 as the fallback.
     */
    private var textColor: Int? = null

    init {
        inflate(context, DesignLayouts.view_offer_eligibility, this)

        // Defaults of 0 mean no default style attribute and no default style, so only attrs and
        // the theme supply values.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            DesignStyleables.OffersEligibilityView,
            0, 0
        )

        // The finally block recycles the typed array even when reading an attribute throws.
        try {
            // The XML integer is used as an ordinal: 0 is SMALL, 1 is MEDIUM and 2 is REGULAR. Any
            // other value fails in fromOrdinal.
            size = EligibilitySize.fromOrdinal(
                attributes.getInt(
                    DesignStyleables.OffersEligibilityView_size,
                    EligibilitySize.REGULAR.ordinal
                )
            )
            textColor = attributes.getColor(
                DesignStyleables.OffersEligibilityView_eligibilityTextColor,
                attributes.resources.getColor(DesignColors.sea_shade_64)
            )
        } finally {
            attributes.recycle()
        }

        // This runs after inflate, because applySize looks up the inflated child views.
        applySize()
    }

    @ColorRes
    private fun colorForPercentage(percentage: Int): Int = when {
        percentage >= 70 -> DesignColors.sea_shade_64
        else -> DesignColors.sand
    }

    private fun applySize() {
        // This local pixel size shadows the size field, which is why the lines below reach the
        // enum through this@OffersEligibilityView.
        val size = resources.getDimensionPixelSize(size.dimenResId)

        // The oval's width and height are both set to the same pixel size, which keeps the circle
        // round.
        findViewById<ImageView>(DesignIds.offerEligibilityOval)!!.let {
            it.layoutParams.apply {
                height = size
                width = size
            }
        }

        findViewById<TextView>(DesignIds.offerEligibilityPercentage)!!.apply {
            setTextSizeDimen(this@OffersEligibilityView.size.textSizeResId)
        }

        findViewById<TextView>(DesignIds.offerEligibilityText)!!.apply {
            setTextSizeDimen(this@OffersEligibilityView.size.textSizeResId)
        }
    }

    /**
     * The circle is tinted with the color for the percentage. For example, 85 gives the
     * sea_shade_64 tint and 40 gives sand.
     */
    fun setPercentage(percentage: Int, displayPreApprovedLabel: Boolean = false) {
        val color = ContextCompat.getColor(context, colorForPercentage(percentage))
        findViewById<ImageView>(DesignIds.offerEligibilityOval)!!.apply {
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        // Pre-approved styling needs the flag and exactly 100. For example, 100 with the flag true
        // gives the text the circle's color, while 100 with the flag false, or 99 with it true,
        // keeps the configured text color.
        val showPreApprovedStyling = displayPreApprovedLabel && percentage == 100

        textColor?.let { textColor ->
            if (!showPreApprovedStyling) {
                findViewById<TextView>(DesignIds.offerEligibilityText)!!.setTextColor(textColor)
            } else
                findViewById<TextView>(DesignIds.offerEligibilityText)!!.setTextColor(color)
        } ?: findViewById<TextView>(DesignIds.offerEligibilityText)!!.setTextColor(color)

        // Values of 100 or more show the pre-approved drawable and string and hide the number. For
        // example, 120 also shows as pre-approved.
        if (percentage >= 100) {
            findViewById<ImageView>(DesignIds.offerEligibilityOval)!!
                .setImageResource(DrawableIds.preapproved)
            findViewById<TextView>(DesignIds.offerEligibilityText)!!
                .setText(StringResources.pre_approved)
            findViewById<TextView>(DesignIds.offerEligibilityPercentage)!!.visibility =
                View.GONE
        } else {
            // Below 100, any earlier pre-approved image is cleared and the number is shown again,
            // so the view can move back and forth between the two states.
            findViewById<ImageView>(DesignIds.offerEligibilityOval)!!
                .setImageBitmap(null)
            findViewById<TextView>(DesignIds.offerEligibilityText)!!
                .setText(StringResources.percent_approval_chance)
            findViewById<TextView>(DesignIds.offerEligibilityPercentage)!!.visibility =
                View.VISIBLE
            findViewById<TextView>(DesignIds.offerEligibilityPercentage)!!.text =
                percentage.toString()
        }
    }

    /**
     * Each size pairs a circle dimension with a text size. SMALL and MEDIUM share the small circle
     * and differ only in text size.
     */
    enum class EligibilitySize(@DimenRes val dimenResId: Int, @DimenRes val textSizeResId: Int) {
        SMALL(
            DesignDimens.offers_eligibility_percentage_circle_size_small,
            DesignDimens.text_size_10sp
        ),
        MEDIUM(
            DesignDimens.offers_eligibility_percentage_circle_size_small,
            DesignDimens.text_size_12sp
        ),
        REGULAR(
            DesignDimens.offers_eligibility_percentage_circle_size_regular,
            DesignDimens.text_size_16sp
        );

        companion object {
            /**
             * The ordinal must lie between 0 and 2. Any other value makes the array index throw.
             */
            fun fromOrdinal(ordinal: Int) = values()[ordinal]
        }
    }
}
