/*
 * A horizontal row of dot images that marks one selected position. Every update clears the row and
 * rebuilds all dots, and the stored count lets a later selection change rebuild the same number of
 * dots.
 */
package com.zaltelor.mobile.design.indicators

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.drawable as DrawableIds

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    private var dotCount: Int = 0

    private fun createDot(selected: Boolean): ImageView {
        val resource = if (selected) {
            DrawableIds.ic_dot_selected
        } else {
            DrawableIds.ic_dot_unselected
        }

        val imageView = ImageView(context)
        imageView.setImageResource(resource)
        imageView.setRightMargin()
        return imageView
    }

    /**
     * Each dot gets its own params with only a right margin, so the last dot also carries trailing
     * space.
     */
    private fun ImageView.setRightMargin() {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = resources.getDimensionPixelSize(DesignDimens.margin_4dp)
            setMargins(0, 0, margin, 0)
        }

        layoutParams = params
    }

    /**
     * Example: updateDots(3, 1) adds unselected, selected, unselected; an index outside the count
     * selects none, and a count of zero or less leaves the row empty.
     */
    fun updateDots(dotCount: Int, selectedIndex: Int = 0) {
        this.dotCount = dotCount
        removeAllViews()
        repeat(this.dotCount) {
            if (selectedIndex == it) {
                addView(createDot(true))
            } else {
                addView(createDot(false))
            }
        }
    }

    fun setDotIndexSelected(index: Int) {
        updateDots(this.dotCount, index)
    }
}
