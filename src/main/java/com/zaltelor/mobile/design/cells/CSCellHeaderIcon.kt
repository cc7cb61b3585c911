/*
 * Builds a header cell row with an optional icon, laid out as a LinearLayout. init inflates the
 * layout and reads the header, icon and tint attributes, and applyAttributes sets background,
 * minimum height, text, icon and tint in that order. setIcon decides the icon's visibility from
 * the resource id. setIconVisibility can later override that visibility without changing the
 * image. The icon carries its own click listener, separate from the cell.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.text.heading.CSHeading3

public class CSCellHeaderIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_header_icon, this)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSCellHeaderIcon).run {
            // A missing icon attribute arrives as -1 and a missing tint as null, which the setters
            // below treat as "not set".
            try {
                // The tint is read as a resolved colour int, not a resource id, so any int can be
                // a valid value and presence has to be checked with hasValue.
                applyAttributes(
                    getString(DesignStyleables.CSCellHeaderIcon_header),
                    getResourceId(DesignStyleables.CSCellHeaderIcon_icon, -1),
                    if (hasValue(DesignStyleables.CSCellHeaderIcon_icon_tint)) getColor(DesignStyleables.CSCellHeaderIcon_icon_tint, -1) else null
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Height uses the same header dimension as CSCellHeader, and a null header keeps the layout's
     * default text.
     */
    private fun applyAttributes(header: String?, icon: Int, iconTint: Int?) {
        setBackgroundResource(DesignColors.design_system_cell_base_color)
        minimumHeight = getDimen(DesignDimens.cell_with_header_height)
        header?.let { setHeader(it) }
        setIcon(icon)
        setIconTint(iconTint)
    }

    private fun setIconTint(iconTint: Int?) {
        // Null marks an absent tint attribute; -1 is a real colour (opaque white).
        if (iconTint != null) {
            // ColorStateList.valueOf gives one colour for every view state, so the icon tint does
            // not change when the icon is pressed or disabled.
            ImageViewCompat.setImageTintList(
                findViewById<CSImageView>(DesignIds.icon)!!,
                ColorStateList.valueOf(iconTint)
            )
        }
    }

    public fun setHeader(text: String) {
        findViewById<CSHeading3>(DesignIds.header)!!.text = text
    }

    public fun setIcon(icon: Int?) {
        // Null and -1 both hide the icon, so the -1 default from the attribute read behaves the
        // same as an explicit null from callers.
        val isIconVisible = icon != null && icon != -1
        findViewById<CSImageView>(DesignIds.icon)!!.setVisibleOrGone(isIconVisible)
        // The repeated null check lets icon be passed as a non-null Int.
        if (isIconVisible && icon != null) {
            findViewById<CSImageView>(DesignIds.icon)!!.setImageResource(icon)
        }
    }

    public fun setIconClickListener(onClickListener: OnClickListener?) {
        findViewById<CSImageView>(DesignIds.icon)!!.setOnClickListener(onClickListener)
    }

    /**
     * Only visibility changes here; the image and any icon click listener set earlier stay as they
     * were.
     */
    public fun setIconVisibility(isVisible: Boolean) {
        findViewById<CSImageView>(DesignIds.icon)!!.setVisibleOrGone(isVisible)
    }
}
