/*
 * Builds a cell row with a title, an optional description and an optional icon. init inflates the
 * layout, reads the title, description and icon attributes, and applies the background, minimum
 * height and contents. The icon can come from a resource id, a Drawable, a URL, or a URL with a
 * placeholder, and each setter sets visibility itself. The description setters hide the text view
 * for null, and both title and description accept plain or Spannable text. CSCellTitleDetail
 * embeds this view as its component and forwards title, description and icon calls to it.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3

public class CSCellTitleDescription @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_title_description, this)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSCellTitleDescription).run {
            try {
                applyAttributes(
                    getString(DesignStyleables.CSCellTitleDescription_title),
                    getString(DesignStyleables.CSCellTitleDescription_description),
                    getResourceId(DesignStyleables.CSCellTitleDescription_icon, -1)
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Title and description are set only when present, while setIcon always runs, so a missing
     * icon attribute (-1) hides the icon.
     */
    private fun applyAttributes(title: String?, description: String?, icon: Int) {
        setBackgroundResource(DesignColors.design_system_cell_base_color)
        minHeight = getDimen(DesignDimens.cell_with_title_height)

        title?.let { setTitle(title) }
        description?.let { setDescription(description) }
        setIcon(icon)
    }

    /**
     * The icon becomes visible whatever iconUrl is, unlike the id and Drawable setters, which hide
     * it for null.
     */
    public fun setIconUrlWithPlaceholder(iconUrl: String?, placeholder: Drawable) {
        findViewById<CSImageView>(DesignIds.icon)!!.loadImageWithPlaceholder(iconUrl, placeholder)
        findViewById<CSImageView>(DesignIds.icon)!!.visibility = View.VISIBLE
    }

    /**
     * Only null hides the view; an empty string counts as present and keeps it visible.
     */
    public fun setDescription(description: String?) {
        findViewById<CSBody2>(DesignIds.description)!!.text = description
        findViewById<CSBody2>(DesignIds.description)!!.setVisibleOrGone(description != null)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        findViewById<CSBody2>(DesignIds.description)!!
            .isEnabled = enabled
        findViewById<CSHeading3>(DesignIds.title)!!
            .isEnabled = enabled
        findViewById<CSImageView>(DesignIds.icon)!!
            .isEnabled = enabled
    }

    public fun setIcon(icon: Int?) {
        // Null and -1 both hide the icon, and -1 is the default that the attribute read uses for a
        // missing icon.
        val isIconVisible = icon != null && icon != -1
        findViewById<CSImageView>(DesignIds.icon)!!.setVisibleOrGone(isIconVisible)
        if (isIconVisible && icon != null) {
            findViewById<CSImageView>(DesignIds.icon)!!.setImageResource(icon)
        }
    }

    /**
     * A null drawable is passed on to the image view, and the view is hidden.
     */
    public fun setIconDrawable(drawable: Drawable?) {
        findViewById<CSImageView>(DesignIds.icon)!!.setImageDrawable(drawable)
        findViewById<CSImageView>(DesignIds.icon)!!.setVisibleOrGone(drawable != null)
    }

    /**
     * Like the placeholder variant, this shows the icon unconditionally once a URL is given.
     */
    public fun setIconUrl(url: String) {
        findViewById<CSImageView>(DesignIds.icon)!!.setImageUrl(url)
        findViewById<CSImageView>(DesignIds.icon)!!.visibility = View.VISIBLE
    }

    /**
     * The selectable foreground is applied on every call, even one with a null listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        setSelectableItemForeground()
    }

    public fun setTitle(text: String) {
        findViewById<CSHeading3>(DesignIds.title)!!.text = text
    }

    /**
     * The Spannable overload keeps span styling in the title text.
     */
    public fun setTitle(text: Spannable) {
        findViewById<CSHeading3>(DesignIds.title)!!.text = text
    }

    /**
     * Same null rule as the String overload: null hides the description.
     */
    public fun setDescription(description: Spannable?) {
        findViewById<CSBody2>(DesignIds.description)!!.text = description
        findViewById<CSBody2>(DesignIds.description)!!.setVisibleOrGone(description != null)
    }
}
