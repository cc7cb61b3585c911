/*
 * Builds a caption cell row. The constructor inflates a layout that holds an icon view and a
 * caption text view, applies the cell background and minimum height, then reads the styled XML
 * attributes and passes them to the same setters that callers use later. Every setter looks up its
 * child view by id on each call, so the inflate in init has to run before any of them. setEnabled
 * passes the enabled state to both children, and attaching a click listener also adds the
 * selectable foreground, so the whole cell shows touch feedback.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.text.special.CSCaption

public class CSCellCaption @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_caption, this)

        setBackgroundResource(DesignColors.design_system_cell_base_color)
        minHeight = context.getDimen(DesignDimens.cell_with_caption_height)

        // Recycling in finally releases the typed array even if applying an attribute throws.
        context.obtainStyledAttributes(attrs, DesignStyleables.CSCellCaption).run {
            try {
                // A missing icon or tint reference comes back as the -1 default, which the helpers
                // below treat as unset.
                applyAttributes(
                    getString(DesignStyleables.CSCellCaption_text),
                    getResourceId(DesignStyleables.CSCellCaption_icon, -1),
                    getResourceId(DesignStyleables.CSCellCaption_icon_tint, -1)
                )
            } finally {
                recycle()
            }
        }
    }

    private fun applyAttributes(title: String?, icon: Int, iconTint: Int) {
        title?.let { setText(title) }
        // A -1 icon becomes null, so setIcon hides the icon view instead of loading a resource.
        setIcon(icon.takeIf { it != -1 })
        setIconTint(iconTint)
    }

    /**
     * Skipping -1 leaves in place any tint that the inflated layout set on the icon.
     */
    private fun setIconTint(iconTint: Int) {
        if (iconTint != -1) {
            findViewById<CSImageView>(DesignIds.icon)!!.imageTintList =
                ContextCompat.getColorStateList(context, iconTint)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<CSImageView>(DesignIds.icon)!!
            .isEnabled = enabled
        findViewById<CSCaption>(DesignIds.captionText)!!
            .isEnabled = enabled
    }

    /**
     * A null icon only hides the view and keeps its current image.
     */
    public fun setIcon(icon: Int?) {
        icon?.let { findViewById<CSImageView>(DesignIds.icon)!!.setImageResource(icon) }
        findViewById<CSImageView>(DesignIds.icon)!!.setVisibleOrGone(icon != null)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        setSelectableItemForeground()
    }

    public fun setText(text: String) {
        findViewById<CSCaption>(DesignIds.captionText)!!.text = text
    }
}
