/*
 * Wraps the primary button layout in a FrameLayout so that XML can set its text and enabled state,
 * and code can show a loading overlay. The constructor inflates the layout into this view and then
 * reads android:text and android:enabled. setLoading and setText look up their child by id on
 * every call, so the layout must contain progressContainer and innerPrimaryButton or the !!
 * throws.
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

class CSPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // This has to run before any findViewById, because the inner views only become children of
        // this view once the layout is attached here.
        LayoutInflater.from(context).inflate(DesignLayouts.layout_primary_button, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSPrimaryButton).apply {
            try {
                val initialText = getString(DesignStyleables.CSPrimaryButton_android_text)

                // Inside apply, isEnabled resolves to this FrameLayout rather than the TypedArray,
                // and a missing attribute gives true.
                isEnabled = getBoolean(DesignStyleables.CSPrimaryButton_android_enabled, true)

                initialText?.also {
                    findViewById<InnerPrimaryButton>(DesignIds.innerPrimaryButton)!!.text = it
                }
            } finally {
                recycle()
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Only the progress container is toggled here; the inner button keeps its visibility.
        findViewById<FrameLayout>(DesignIds.progressContainer)!!.setVisibleOrGone(isLoading)
    }

    fun setText(resId: Int) {
        findViewById<InnerPrimaryButton>(DesignIds.innerPrimaryButton)!!.setText(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<InnerPrimaryButton>(DesignIds.innerPrimaryButton)!!.text = text
    }
}
