/*
 * Wraps the tertiary button layout in a FrameLayout. At construction it inflates that layout into
 * itself, applies android:enabled to this outer view and copies android:text onto the inner
 * InnerTertiaryButton. setLoading swaps the label and the progress container, and the setText
 * overloads forward to the same inner view, found by id each time.
 */
package com.zaltelor.mobile.design.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables

class CSTertiaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true the layout's views become children of this FrameLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(DesignLayouts.layout_tertiary_button, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSTertiaryButton).apply {
            try {
                val initialText = getString(DesignStyleables.CSTertiaryButton_android_text)

                // Sets the wrapper's own enabled flag, not the inner text view's, and defaults to
                // true.
                isEnabled = getBoolean(DesignStyleables.CSTertiaryButton_android_enabled, true)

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
        // Hides the label while isLoading is true, so only one of the two is meant to show.
        findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.setVisibleOrGone(!isLoading)
    }

    fun setText(resId: Int) {
        findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.setText(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<InnerTertiaryButton>(DesignIds.innerTertiaryButton)!!.text = text
    }
}
