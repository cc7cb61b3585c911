package com.zaltelor.mobile.coaching.presentation.plan.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.zaltelor.mobile.core.binding.setListener

/**
 * Animates [sharedElement] from the position and size described by [sourceProperties] to the position and size
 * described by [targetProperties], so that the movement between both looks like one seamless flow.
 *
 * When [start] is invoked with [sourceProperties], [targetProperties] and [sharedElement] populated, and
 * [executed] being false, this class will execute the transition once. When the animation ends, [sharedElement]
 * is removed from its parent and all state is cleared.
 */
class SharedElementCoordinator {

    var sourceProperties: SharedElementViewProperties? = null
    var targetProperties: SharedElementViewProperties? = null
    var sharedElement: View? = null
    var sharedElementTransitionStart: (() -> Unit)? = null
    var sharedElementTransitionEnd: (() -> Unit)? = null

    /**
     * Duration in which the translateX,Y and Scale will happen for the Bounds
     */
    var animationDuration: Long = 600

    /**
     * Flag to ensure the transition is only executed once until the state is cleaned up.
     */
    private var executed = false

    /**
     * Given both [targetProperties] and [sharedElement] populated, provides details to the view how much translation
     * and scale needs to be applied to it, for it to precisely have the same size and position as the target.
     */
    private fun translateView() {
        // Both property objects must be set before this runs; start checks only the target and the
        // view, so a missing source fails here.
        val (targetX, targetY, targetWidth, targetHeight) = targetProperties!!
        val (sourceX, sourceY, sourceWidth, sourceHeight) = sourceProperties!!
        val sharedElement = this.sharedElement!!
        // translationXBy adds to any existing translation, and scale works about the view's pivot,
        // so the source bounds must match where the view sits now.
        sharedElement.animate()
            .translationXBy(targetX.toFloat() - sourceX)
            .translationYBy(targetY.toFloat() - sourceY)
            .scaleX(targetWidth.toFloat() / sourceWidth)
            .scaleY(targetHeight.toFloat() / sourceHeight)
            .setDuration(animationDuration)
            .setInterpolator(DecelerateInterpolator())
            .setListener(
                onEnd = {
                    (sharedElement.parent as ViewGroup).removeView(sharedElement)
                    sharedElementTransitionEnd?.invoke()
                    cleanUp()
                }
            )
        // Fires just after the animation is queued, not when it ends.
        sharedElementTransitionStart?.invoke()
    }

    fun start() {
        // A missing target or view, or a run already in progress, makes this a no-op; it can run
        // again only after the animation ends and cleanUp resets the state.
        if (targetProperties == null || sharedElement == null || executed) return
        executed = true
        translateView()
    }

    /**
     * Clears the callbacks as well, so each new transition must set its source, target, view and
     * callbacks again.
     */
    private fun cleanUp() {
        targetProperties = null
        sourceProperties = null
        sharedElement = null
        sharedElementTransitionStart = null
        sharedElementTransitionEnd = null
        executed = false
    }
}
