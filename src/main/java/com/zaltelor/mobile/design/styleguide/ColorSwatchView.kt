/*
 * Style guide row that inflates a swatch layout and, for one color resource, tints the circle with
 * that color. It also shows the resource entry name and a hex string for the color.
 */
package com.zaltelor.mobile.design.styleguide

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts

class ColorSwatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(
            context,
            DesignLayouts.view_style_guide_color,
            this
        )
    }

    /**
     * Integer.toHexString drops leading zeros, so an opaque color such as 0xFF336699 gives
     * "ff336699"; those 8 characters are longer than 6, so the first two are cut and the result is
     * "#336699".
     */
    @Suppress("DEPRECATION")
    private fun formatHexColor(@ColorRes color: Int): String =
        Integer.toHexString(context.resources.getColor(color))
            .let {
                if (it.length > 6) {
                    // Cut the ARGB padding if present.
                    // Digits of padding for transparency (255) are not reported.
                    it.subSequence(2, it.length)
                } else {
                    it
                }
            }
            .let { "#$it" }


    /**
     * Uses the theme-less, deprecated Resources.getColor. All three child lookups use !!, so the
     * inflated layout must contain each id.
     */
    @Suppress("DEPRECATION")
    fun showColor(@ColorRes color: Int) {

        // Display the swatch
        findViewById<ImageView>(DesignIds.styleGuideColorCircle)!!
            .setColorFilter(context.resources.getColor(color))

        // Set the colour name text
        findViewById<TextView>(DesignIds.styleGuidColorNameText)!!
            .text = context.resources.getResourceEntryName(color)

        // Set the colour hex text
        findViewById<TextView>(DesignIds.styleGuideColorHexText)!!
            .text = formatHexColor(color)
    }
}
