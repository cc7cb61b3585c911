/*
 * Custom frame layout that inflates an icon and a dot from its layout. Setting style restyles both
 * views, and setting dotVisible shows or hides the dot. Each style supplies a background drawable,
 * a tint applied with SRC_IN, and an optional elevation that falls back to zero.
 */
package com.zaltelor.mobile.notification_hub.feature.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.design.resources.R

/**
 * Custom view representing a notification hub button.
 * It displays an icon and optionally a dot.
 */
class NotificationHubButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * elevationRes is nullable so that a style can have no elevation.
     */
    enum class ButtonStyle(val drawableRes: Int, val tintColorRes: Int, val elevationRes: Int?) {
        BRIGHT(
            R.drawable.circle_white,
            R.color.cs_new_blue,
            R.dimen.notification_hub_button_elevation
        ),
        OUTLINE(R.drawable.notification_hub_icon_outline, R.color.white, null)
    }

    /**
     * The initial OUTLINE value does not go through the setter, so applyStyle runs only after
     * style is assigned.
     */
    var style: ButtonStyle = ButtonStyle.OUTLINE
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * The setters look up child views by id, so they work only after this inflation has run.
     */
    init {
        inflate(context, R.layout.view_notification_hub_button, this)
    }

    var dotVisible: Boolean = false
        set(value) {
            field = value
            findViewById<ImageView>(R.id.dot)!!.visibility = if (value) View.VISIBLE else View.GONE
        }

    private fun applyStyle() {
        findViewById<ImageView>(R.id.icon)!!.apply {
            setBackgroundResource(style.drawableRes)
            setColorFilter(
                ContextCompat.getColor(context, style.tintColorRes),
                PorterDuff.Mode.SRC_IN
            )
            // Example: BRIGHT resolves its dimension resource, while OUTLINE has null and gets 0f.
            elevation = style.elevationRes?.let { resources.getDimension(it) } ?: 0f
        }
        findViewById<ImageView>(R.id.dot)!!.apply {
            // The dot gets the same elevation as the icon, so the two stay level.
            elevation = style.elevationRes?.let { resources.getDimension(it) } ?: 0f
        }
    }
}
