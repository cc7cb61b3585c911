/*
 * Wraps the secondary button layout in a FrameLayout that takes android:text and android:enabled
 * from XML and swaps the label for a progress container while loading. Init inflates the layout
 * before reading attributes, so both child lookups can succeed. Every setter finds its child by id
 * on each call, and the !! throws if the layout lacks that id.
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

class CSSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(DesignLayouts.layout_secondary_button, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSSecondaryButton).apply {
            try {
                // getString returns null when android:text is absent, and the layout's own text
                // then stays.
                val initialText = getString(DesignStyleables.CSSecondaryButton_android_text)

                isEnabled = getBoolean(DesignStyleables.CSSecondaryButton_android_enabled, true)

                initialText?.also {
                    findViewById<InnerSecondaryButton>(DesignIds.innerSecondaryButton)!!.text = it
                }
            } finally {
                // A TypedArray must be recycled, and finally runs this even if a read throws.
                recycle()
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        findViewById<FrameLayout>(DesignIds.progressContainer)!!.setVisibleOrGone(isLoading)
        // Takes the opposite flag: setLoading(true) shows the progress container and hides the
        // label, and false reverses both.
        findViewById<InnerSecondaryButton>(DesignIds.innerSecondaryButton)!!.setVisibleOrGone(!isLoading)
    }

    fun setText(resId: Int) {
        findViewById<InnerSecondaryButton>(DesignIds.innerSecondaryButton)!!.setText(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<InnerSecondaryButton>(DesignIds.innerSecondaryButton)!!.text = text
    }
}
