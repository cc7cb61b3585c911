/*
 * The dark counterpart of the primary wrapper: it inflates layout_primary_button_dark and reads
 * text and enabled from the CSDarkPrimaryButton styleable. It reuses the innerPrimaryButton and
 * progressContainer ids but casts the label to InnerDarkPrimaryButton. setLoading toggles only the
 * progress container and leaves the label visible, while both setText overloads write to the
 * label, which is looked up on each call.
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

class CSDarkPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // This must come first: until the layout is attached, findViewById returns null and the !!
        // below would throw.
        LayoutInflater.from(context).inflate(DesignLayouts.layout_primary_button_dark, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSDarkPrimaryButton).apply {
            try {
                val initialText = getString(DesignStyleables.CSDarkPrimaryButton_android_text)

                // isEnabled here belongs to the outer FrameLayout, and a view without
                // android:enabled ends up enabled.
                isEnabled = getBoolean(DesignStyleables.CSDarkPrimaryButton_android_enabled, true)

                initialText?.also {
                    findViewById<InnerDarkPrimaryButton>(DesignIds.innerPrimaryButton)!!.text = it
                }
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // fails.
                recycle()
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        findViewById<FrameLayout>(DesignIds.progressContainer)!!.setVisibleOrGone(isLoading)
    }

    fun setText(resId: Int) {
        findViewById<InnerDarkPrimaryButton>(DesignIds.innerPrimaryButton)!!.setText(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<InnerDarkPrimaryButton>(DesignIds.innerPrimaryButton)!!.text = text
    }
}
