/*
 * A small label showing an eligibility word on a colored rectangle. Assigning eligibilityText sets
 * the text and recolors both the rectangle and the text. Only the word high, matched without
 * regard to case, gets the high colors. Any other value gets the normal pair. Until the first
 * assignment, the layout's own colors stay in place, because init only inflates.
 */
package com.zaltelor.mobile.design.offers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import java.util.Locale

class OffersEligibilityLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Starts at the normal background color. It is overwritten on every applyLabel call and read
     * only inside it.
     */
    private var backgroundColor = ContextCompat
        .getColor(context, DesignColors.tumbleweed_variant)
    private var textColor = ContextCompat
        .getColor(context, DesignColors.eligibility_label_normal)

    /**
     * The empty default is never applied. The label changes only when this setter runs.
     */
    var eligibilityText: String = ""
        set(value) {
            field = value
            applyLabel(value)
        }

    init {
        inflate(context, DesignLayouts.view_offer_eligibility_label, this)
    }

    @SuppressLint("DefaultLocale")
    private fun applyLabel(text: String) {
        findViewById<TextView>(DesignIds.eligibilityLabelText)!!.text = text
        // The text is lowercased with the default locale before matching. For example, "High" and
        // "HIGH" take the first branch, while "" and "medium" take the else branch.
        when (text.lowercase(Locale.getDefault())) {
            "high" -> {
                backgroundColor = ContextCompat
                    .getColor(context, DesignColors.keppel_variant)
                textColor = ContextCompat.getColor(context, DesignColors.eligibility_label_high)
            }
            else -> {
                backgroundColor = ContextCompat
                    .getColor(context, DesignColors.tumbleweed_variant)
                textColor = ContextCompat.getColor(context, DesignColors.eligibility_label_normal)
            }
        }
        // SRC_ATOP tints only the opaque pixels of the rectangle's background drawable, so its
        // shape is kept.
        with(findViewById<ImageView>(DesignIds.elegibilityRectangle)!!) {
            background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        }
        with(findViewById<TextView>(DesignIds.eligibilityLabelText)!!) {
            setTextColor(textColor)
        }
    }
}
