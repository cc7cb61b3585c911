/*
 * Displays a title and a Glide-loaded icon in a ConstraintLayout inflated from
 * cell_with_icon_view. The headerText and imageUrl properties push each assignment straight into
 * the rowTitle and rowIcon views. The image and tint setters act on rowIcon directly, and
 * setEnabled passes the state to both children.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts

class IconCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, DesignLayouts.cell_with_icon_view, this)
        // Match-parent width and wrap-content height are only defaults; a parent that adds this
        // view with its own layout params replaces them.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(lp)
    }

    /**
     * The setter does not run for the initial empty value, so rowTitle shows whatever the layout
     * defines until the first assignment.
     */
    var headerText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(DesignIds.rowTitle)!!.text = value
        }

    var imageUrl: String = ""
        set(value) {
            field = value
            // Each assignment starts a Glide load into rowIcon that is tied to the view's context.
            Glide.with(context).load(value).into(findViewById<ImageView>(DesignIds.rowIcon)!!)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<TextView>(DesignIds.rowTitle)!!.isEnabled = enabled
        findViewById<ImageView>(DesignIds.rowIcon)!!.isEnabled = enabled
    }

    fun setHeaderTextColor(color: Int) {
        findViewById<TextView>(DesignIds.rowTitle)!!.setTextColor(color)
    }

    fun setImageDrawable(drawable: Drawable) {
        findViewById<ImageView>(DesignIds.rowIcon)!!.apply { setImageDrawable(drawable) }
    }

    fun setImageResource(resId: Int) {
        findViewById<ImageView>(DesignIds.rowIcon)!!.apply { setImageResource(resId) }
    }

    fun setImageTint(color: Int) {
        // The same colour is used for every state, so the tint does not change when the cell is
        // disabled.
        findViewById<ImageView>(DesignIds.rowIcon)!!.apply { imageTintList = ColorStateList.valueOf(color) }
    }
}
