/*
 * A horizontal bar driven by a linear ValueAnimator from 0 to 1000. Each animation frame copies
 * the animated value into progress, and a natural end calls the callback's onEnd. Cancelling also
 * reaches onAnimationEnd, so the cancelled flag tells a natural end from a cancel; start clears
 * the flag and reset sets it through cancel. Set the duration and callback before start, because
 * start calls onStart and runs the animator with whatever duration is set at that moment.
 */
package com.zaltelor.mobile.offers.onboarding.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

/**
 * One page's bar in OnBoardingProgressView: fills over the page duration, then tells its callback
 * the page ended; advance and reverse end the page at once.
 */
class ProgressIndicator(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    interface Callback {
        fun onStart()
        fun onEnd()
    }

    private var callback: Callback? = null
    /**
     * Set by onAnimationCancel and checked in onAnimationEnd, so reset never reports the page as
     * ended. Only start clears it.
     */
    private var cancelled = false
    private val animator = ValueAnimator.ofInt(0, MAX).apply {
        interpolator = LinearInterpolator()
        addUpdateListener { progress = it.animatedValue as Int }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                callback?.onEnd()
            }
        })
    }

    init {
        max = MAX
    }

    fun setDuration(millis: Long) {
        animator.duration = millis
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        cancelled = false
        callback?.onStart()
        animator.start()
    }

    fun pause() = animator.pause()

    fun resume() = animator.resume()

    /** Ends the page now, filled. */
    fun advance() {
        // While the animator runs, end() jumps it to 1000 and fires onAnimationEnd, which calls
        // onEnd. Otherwise onEnd is called directly.
        if (animator.isStarted) animator.end() else callback?.onEnd()
    }

    /** Ends the page now, emptied. */
    fun reverse() {
        reset()
        callback?.onEnd()
    }

    fun reset() {
        animator.cancel()
        progress = 0
    }

    fun showComplete() {
        progress = MAX
    }

    private companion object {
        /**
         * Used both as the bar's max and as the animator's end value, so a full run fills the bar
         * exactly.
         */
        const val MAX = 1000
    }
}
