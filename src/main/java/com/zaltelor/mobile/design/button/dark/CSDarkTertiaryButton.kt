/*
 * A dark tertiary wrapper that inflates layout_tertiary_button_dark, applies android:enabled to
 * itself and android:text to its label. InnerTertiaryButton here resolves to the class in this
 * dark package, which is styled by tertiaryButtonDarkStyle, not the one in the light button
 * package. setLoading swaps the label for progressContainer, and the setText overloads write
 * through to the label found by id.
 */
package com.zaltelor.mobile.design.button.dark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables

class CSDarkTertiaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with attachToRoot true has to happen before any findViewById, which otherwise
        // returns null and makes !! throw.
        LayoutInflater.from(context).inflate(DesignLayouts.layout_tertiary_button_dark, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSDarkTertiaryButton).apply {
            try {
                val initialText = getString(DesignStyleables.CSDarkTertiaryButton_android_text)

                // Enables or disables this outer FrameLayout only, and defaults to true when the
                // attribute is absent.
                isEnabled = getBoolean(DesignStyleables.CSDarkTertiaryButton_android_enabled, true)

                initialText?.also {
                    findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.text = it
                }
            } finally {
                recycle()
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        findViewById<FrameLayout>(DesignIds.progressContainer)!!.setVisibleOrGone(isLoading)
        // Given isLoading true, the container becomes visible and the label is hidden; given
        // false, the reverse.
        findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.setVisibleOrGone(!isLoading)
    }

    fun setText(resId: Int) {
        findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.setText(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.text = text
    }
}
