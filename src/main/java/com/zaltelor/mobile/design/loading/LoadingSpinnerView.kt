/*
 * Wraps a ProgressBar with its own running flag: startAnimation sets the flag and shows the view,
 * and finishAnimation clears it and calls the single completion listener.
 */
package com.zaltelor.mobile.design.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A spinner that runs until it is asked to finish; finishing tells the listener that its
 * animation is complete, so the screen can then hide it.
 */
class LoadingSpinnerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ProgressBar(context, attributeSet, defStyle) {

    /**
     * Separate from the ProgressBar's own drawing state; only startAnimation and finishAnimation
     * change it.
     */
    private var animating = false
    /**
     * A no-op until a listener is set, so finishing before then only clears the flag.
     */
    private var animationCompleteListener: () -> Unit = {}

    fun setAnimationCompleteListener(listener: () -> Unit) {
        animationCompleteListener = listener
    }

    /**
     * Reports the flag above, not whether the progress drawable is moving.
     */
    override fun isAnimating(): Boolean = animating

    fun startAnimation() {
        animating = true
        // Visibility is set here, but finishAnimation never resets it, so the listener is where
        // the view gets hidden.
        visibility = VISIBLE
    }

    /**
     * Only a running spinner finishes, so the listener hears once per start.
     */
    fun finishAnimation() {
        if (animating) {
            animating = false
            animationCompleteListener()
        }
    }
}
