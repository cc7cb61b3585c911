/*
 * Inflates a toolbar button layout and restyles its icon and notification dot. Assigning style
 * reapplies the icon background, tint and elevation through updateIcon, and assigning dotVisible
 * shows or removes the dot. Both setters touch child views, so they rely on init having inflated
 * the layout.
 */
package com.zaltelor.mobile.design.account

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.drawable as DrawableIds
import kotlinx.android.synthetic.main.view_account_button.view.*

class AccountToolbarButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Each style pairs an icon drawable and tint colour with an optional elevation dimension; null
    // means the icon stays flat.
    enum class ButtonStyle(@DrawableRes val iconRes: Int, @ColorRes val tintRes: Int, @DimenRes val elevationRes: Int?) {
        BRIGHT(DrawableIds.circle_white, DesignColors.cs_new_blue, DesignDimens.account_button_elevation),
        OUTLINE(DrawableIds.account_icon_outline, DesignColors.white, null)
    }

    var style: ButtonStyle = ButtonStyle.OUTLINE
        set(value) {
            field = value
            updateIcon()
        }

    var dotVisible: Boolean = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
            dot.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        View.inflate(context, DesignLayouts.view_account_button, this)
    }

    private fun updateIcon() {
        icon.setBackgroundResource(style.iconRes)
        // SRC_IN keeps the icon's shape but fills it entirely with the tint colour.
        icon.setColorFilter(ContextCompat.getColor(context, style.tintRes), PorterDuff.Mode.SRC_IN)
        val elevationRes = style.elevationRes
        val elevation = if (elevationRes != null) {
            resources.getDimension(elevationRes)
        } else {
            0f
        }
        ViewCompat.setElevation(icon, elevation)
        // Icon and dot always share one elevation, which is 0 for OUTLINE.
        ViewCompat.setElevation(dot, elevation)
    }
}
