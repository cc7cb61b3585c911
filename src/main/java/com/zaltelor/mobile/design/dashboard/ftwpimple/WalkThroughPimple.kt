/*
 * Shows an inflated pimple with two rings that grow from 0.4 to full scale while fading out,
 * repeating forever. Both rings share one set of scale and alpha holders and one listener.
 * Whenever either animator starts or repeats, the listener restarts the pimple's scale-up
 * Animation. On attach, the first pre-draw starts ring one on the next message pass and ring two
 * after secondPulseDelay, which staggers the pulses. On detach, the animations are cleared, both
 * animators are cancelled and all their listeners are removed, so only a new attach links the
 * pimple to the rings again.
 */
package com.zaltelor.mobile.design.dashboard.ftwpimple

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.zaltelor.mobile.R.anim as AnimationIds
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.integer as DesignIntegers
import com.zaltelor.mobile.R.layout as DesignLayouts

class WalkThroughPimple(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val pulseScaleStart = 0.4f
    private val pulseScaleEnd = 1.0f
    private val pulseAlphaStart = 1.0f
    private val pulseAlphaMid = 0.8f
    private var pulseAlphaEnd = 0.0f

    /**
     * One Animation instance is reused, and each startAnimation call restarts it on the pimple.
     */
    val pimpleAnimation: Animation = AnimationUtils.loadAnimation(context, AnimationIds.pimple_scale_up)
    val secondPulseDelay = context.resources.getInteger(DesignIntegers.pulse_second_delay).toLong()
    private val pulseDuration = context.resources.getInteger(DesignIntegers.pulse_duration).toLong()
    private val pulseAnimation1: ObjectAnimator
    val pulseAnimation2: ObjectAnimator
    private val listener: Animator.AnimatorListener

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : this(context, attrs, 0)

    init {
        inflate(context,
            DesignLayouts.view_walkthrough_pimple, this)
        // Both animators share this listener, so once both are running the pimple restarts twice
        // per pulse period.
        listener = object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                findViewById<View>(DesignIds.walkThroughPimple)!!.startAnimation(pimpleAnimation)
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                findViewById<View>(DesignIds.walkThroughPimple)!!.startAnimation(pimpleAnimation)
            }

        }
        val scaleY = PropertyValuesHolder.ofFloat(
            "scaleY",
            pulseScaleStart, pulseScaleEnd)
        val scaleX = PropertyValuesHolder.ofFloat(
            "scaleX",
            pulseScaleStart, pulseScaleEnd)
        // Three alpha keyframes are spaced evenly over the duration: opaque at the start, 0.8
        // halfway, fully transparent at the end.
        val alpha = PropertyValuesHolder.ofFloat(
            "alpha",
            pulseAlphaStart, pulseAlphaMid, pulseAlphaEnd)
        // The !! throws if the inflated layout lacks either pulse id.
        pulseAnimation1 = ObjectAnimator.ofPropertyValuesHolder(findViewById<View>(DesignIds.walkThroughPimplePulse1)!!,
            scaleY, scaleX, alpha)
        pulseAnimation2 = ObjectAnimator.ofPropertyValuesHolder(findViewById<View>(DesignIds.walkThroughPimplePulse2)!!,
            scaleY, scaleX, alpha)
        pulseAnimation1.duration = pulseDuration
        // INFINITE means these never end on their own; only the cancel in onDetachedFromWindow
        // stops them.
        pulseAnimation1.repeatCount = ValueAnimator.INFINITE
        pulseAnimation1.repeatMode = ValueAnimator.RESTART
        pulseAnimation1.addListener(listener)
        pulseAnimation2.duration = pulseDuration
        pulseAnimation2.repeatCount = ValueAnimator.INFINITE
        pulseAnimation2.repeatMode = ValueAnimator.RESTART
        pulseAnimation2.addListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding prevents a duplicate, since init already registered the listener
        // before the first attach.
        pulseAnimation1.removeListener(listener)
        pulseAnimation1.addListener(listener)
        pulseAnimation2.removeListener(listener)
        pulseAnimation2.addListener(listener)
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so the animators are scheduled only once per attach.
                viewTreeObserver.removeOnPreDrawListener(this)
                post {
                    pulseAnimation1.start()
                }
                postDelayed({
                    pulseAnimation2.start()
                }, secondPulseDelay)
                // Returning false skips this frame's draw, so the next frame is drawn with the
                // first ring's start already posted.
                return false
            }

        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<View>(DesignIds.walkThroughPimplePulse1)!!.clearAnimation()
        findViewById<View>(DesignIds.walkThroughPimplePulse2)!!.clearAnimation()
        pulseAnimation1.cancel()
        // Both animators keep their settings but lose the pimple listener until the view is
        // attached again.
        pulseAnimation1.removeAllListeners()
        pulseAnimation2.cancel()
        pulseAnimation2.removeAllListeners()
    }

}
