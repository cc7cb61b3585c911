/*
 * Shows one bottom navigation entry: an icon, a label and a badge dot, inflated from a layout and
 * filled from a NavigationIconItem. setViewData stores the item, so it must run before itemId is
 * read.
 */
package com.zaltelor.mobile.design.bottomnavigation

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.zaltelor.mobile.core.binding.setImageUrl
import com.zaltelor.mobile.design.R
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationIconItem

class NavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BottomNavigationItemView(
    context, attrs, defStyle
) {

    private lateinit var viewData: NavigationIconItem

    /**
     * Reading this before setViewData throws, because viewData is lateinit.
     */
    override val itemId get() = viewData.itemId

    override fun setTintColor(tintColor: Int) {
        // SRC_ATOP paints the tint only where the icon has pixels, so the icon keeps its shape.
        findViewById<ImageView>(R.id.icon)!!.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        findViewById<CheckedTextView>(R.id.text)!!.setTextColor(tintColor)
    }

    init {
        FrameLayout.inflate(context, R.layout.bottom_navigation_icon_item, this)
    }

    fun setViewData(viewData: NavigationIconItem) {
        this.viewData = viewData

        findViewById<ImageView>(R.id.icon)!!.setImageUrl(viewData.iconUrl, viewData.icon)
        findViewById<CheckedTextView>(R.id.text)!!.text = viewData.title
        findViewById<ImageView>(R.id.notification)!!.isVisible = viewData.hasBadge
    }
}
