/*
 * Base activity that shows a subclass layout inside a circular-reveal container. onCreate inflates
 * contentLayoutRes into a stub, reads the pivot and background colour from intent extras written
 * by putRevealExtras, hides the root, and registers a layout listener that starts the opening
 * reveal once sizes are known. finish() runs the reverse: it shrinks the clip circle to zero
 * around the same pivot, then hides the root and performs the real finish. Both directions come
 * from createRevealAnimator, which redraws a circular clip path on every frame.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.addListener
import com.zaltelor.mobile.core.binding.getRealNavigationBarHeight
import com.zaltelor.mobile.design.dashboard.donut.CircularLayout
import androidx.core.view.updatePadding
import com.zaltelor.mobile.home.R
import kotlin.math.max

abstract class RevealActivity : AppCompatActivity() {

    @get:LayoutRes
    abstract val contentLayoutRes: Int

    /**
     * Assigned in onCreate, so calling finish before that throws because the lateinit is still
     * unset.
     */
    lateinit var rootView: CircularLayout
    private var revealDuration: Long = 0

    /**
     * Read by RevealGlobalLayoutListener as the reveal centre; only this class sets it, from
     * intent extras.
     */
    var pivotX = 0f
        private set
    var pivotY = 0f
        private set

    override fun finish() {

        // Runs only when the closing animation ends; passing 0, 0 stops the default exit
        // transition from playing on top of the reveal.
        val finishAction: () -> Unit = {
            super.finish()
            overridePendingTransition(0, 0)
        }
        // Closing starts at the larger of the measured width and height and shrinks to 0 around
        // the opening pivot; for example, a 1080 by 1920 root starts at 1920.
        createRevealAnimator(
            max(
                rootView.measuredWidth.toDouble(),
                rootView.measuredHeight.toDouble()
            ).toFloat(), 0f, pivotX, pivotY
        ).apply {
            // onStart turns clipping back on, because the opening reveal turned it off when it
            // ended.
            addListener(
                onEnd = {
                    rootView.visibility = View.INVISIBLE
                    finishAction()
                },
                onStart = {
                    rootView.setClippingEnabled(true)
                }
            )
        }.start()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reveal)
        // The subclass layout is inflated into the stub, so contentLayoutRes must already be
        // readable when super.onCreate runs.
        findViewById<ViewStub>(R.id.revealContentStub)!!.apply {
            layoutResource = contentLayoutRes
            inflate()
        }

        rootView = findViewById<CircularLayout>(R.id.revealCircularLayout)!!
        revealDuration = resources.getInteger(R.integer.reveal_animation_duration).toLong()
        // Missing extras give 0, which places the pivot at the top-left corner.
        pivotX = intent.getIntExtra(PIVOT_X_KEY, 0).toFloat()
        pivotY = intent.getIntExtra(PIVOT_Y_KEY, 0).toFloat()

        val realNavigationBarHeight = getRealNavigationBarHeight()
        rootView.updatePadding(bottom = realNavigationBarHeight)

        rootView.setBackgroundColor(intent.getIntExtra(BACKGROUND_COLOR_KEY, Color.WHITE))
        // Stays hidden until the opening reveal's onStart makes it visible.
        rootView.visibility = View.INVISIBLE

        //need to wait for the layout, else hypot gets passed 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            RevealGlobalLayoutListener(
                rootView,
                this,
                realNavigationBarHeight
            )
        )
    }

    private fun createRevealAnimator(
        startRadius: Float,
        endRadius: Float,
        pivotX: Float,
        pivotY: Float
    ): Animator {
        val clippingPath = Path()
        // With no target object this acts as a plain value animator; each frame resets the one
        // reused path to a circle of the current radius and applies it as the clip.
        return ObjectAnimator.ofFloat(startRadius, endRadius).apply {
            duration = revealDuration
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                clippingPath.reset()
                clippingPath.addCircle(
                    pivotX,
                    pivotY,
                    it.animatedValue as Float,
                    Path.Direction.CCW
                )
                rootView.setCircleClip(clippingPath)
            }
        }
    }

    companion object {
        /**
         * Lets RevealGlobalLayoutListener reach the private createRevealAnimator, so both
         * directions share the same duration, interpolator and clipping.
         */
        fun buildRevealAnimator(
            activity: RevealActivity,
            startRadius: Float,
            endRadius: Float,
            pivotX: Float,
            pivotY: Float
        ): Animator {
            return activity.createRevealAnimator(startRadius, endRadius, pivotX, pivotY)
        }

        /**
         * Sender side of the extras read in onCreate; the pivot values are ints here and become
         * floats there.
         */
        fun putRevealExtras(
            intent: Intent,
            @ColorInt backgroundColorInt: Int,
            pivotX: Int,
            pivotY: Int
        ): Intent = intent.apply {
            putExtra(BACKGROUND_COLOR_KEY, backgroundColorInt)
            putExtra(PIVOT_X_KEY, pivotX)
            putExtra(PIVOT_Y_KEY, pivotY)
        }

        protected val PIVOT_X_KEY = "pivotX"

        protected val PIVOT_Y_KEY = "pivotY"

        protected val BACKGROUND_COLOR_KEY = "backgroundColor"
    }
}
