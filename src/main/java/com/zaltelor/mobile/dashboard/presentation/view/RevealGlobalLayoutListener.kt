/*
 * Starts the opening circular reveal once the reveal root has been laid out, because its measured
 * size decides how far the circle must grow. It runs only once, makes the layout visible when the
 * animation starts and turns clipping off when it ends.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.animation.addListener
import com.zaltelor.mobile.design.dashboard.donut.CircularLayout
import kotlin.math.hypot
import kotlin.math.max

class RevealGlobalLayoutListener(
    private val layout: CircularLayout,
    private val activity: RevealActivity,
    navigationBarHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val height: Int
        get() = layout.measuredHeight
    private val width: Int
        get() = layout.measuredWidth

    override fun onGlobalLayout() {
        // Removed first so that later layout passes do not start the reveal again.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // The radius reaches the farthest corner from the pivot. For example, width 1080 with
        // pivotX 200 gives maxX 880, and height 1920 with pivotY 300 gives maxY 1620, so the
        // radius is hypot(880, 1620) ≈ 1843.6.
        val maxX = max(activity.pivotX, width - activity.pivotX)
        val maxY = max(activity.pivotY, height - activity.pivotY)
        val radiusToCornerOfRect =
            hypot(maxX.toDouble(), maxY.toDouble()).toFloat()

        RevealActivity.buildRevealAnimator(
            activity,
            0f,
            radiusToCornerOfRect,
            activity.pivotX,
            activity.pivotY
        )
            .apply {
                addListener(
                    onEnd = {
                        layout.setClippingEnabled(false)
                    },
                    onStart = {
                        layout.visibility = View.VISIBLE
                    }
                )
            }.start()
    }

}
