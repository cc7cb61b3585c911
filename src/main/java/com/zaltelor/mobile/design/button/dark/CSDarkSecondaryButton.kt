/*
 * A dark secondary wrapper that inflates layout_secondary_button_dark and reads android:text and
 * android:enabled from the CSDarkSecondaryButton styleable. The label is an
 * InnerDarkSecondaryButton under the shared id innerSecondaryButton. While loading it shows
 * progressContainer and hides the label, and the setText overloads replace the label text. The
 * constructor must inflate before any lookup, and each lookup throws through !! if the id is
 * missing.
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

class CSDarkSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(DesignLayouts.layout_secondary_button_dark, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSDarkSecondaryButton).apply {
            try {
                // Null when android:text is not set, in which case the also block is skipped and
                // the layout's text stays.
                val initialText = getString(DesignStyleables.CSDarkSecondaryButton_android_text)

                isEnabled = getBoolean(DesignStyleables.CSDarkSecondaryButton_android_enabled, true)

                initialText?.also {
                    findViewById<InnerDarkSecondaryButton>(DesignIds.innerSecondaryButton)!!.text = it
                }
            } finally {
                // The TypedArray is released in finally, so it is recycled even if a getter
                // throws.
                recycle()
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Passing isLoading to the container and its negation to the label means, for example,
        // true shows the spinner container and hides the label, and false does the reverse.
        findViewById<FrameLayout>(DesignIds.progressContainer)!!.setVisibleOrGone(isLoading)
        findViewById<InnerDarkSecondaryButton>(DesignIds.innerSecondaryButton)!!.setVisibleOrGone(!isLoading)
    }

    fun setText(resId: Int) {
        findViewById<InnerDarkSecondaryButton>(DesignIds.innerSecondaryButton)!!.setText(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<InnerDarkSecondaryButton>(DesignIds.innerSecondaryButton)!!.text = text
    }
}
