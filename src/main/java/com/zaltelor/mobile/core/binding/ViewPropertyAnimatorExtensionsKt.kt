/*
 * Lets a ViewPropertyAnimator take optional lambdas for start, cancel, repeat and end instead of a
 * full Animator.AnimatorListener. A callback left null is simply skipped when its event fires.
 */
package com.zaltelor.mobile.core.binding

import android.animation.Animator
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.setListener(
    onStart: ((Animator) -> Unit)? = null,
    onCancel: ((Animator) -> Unit)? = null,
    onRepeat: ((Animator) -> Unit)? = null,
    onEnd: ((Animator) -> Unit)? = null
): ViewPropertyAnimator {
    val listener =
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                onRepeat?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel?.invoke(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(animation)
            }
        }

    // The animator holds only one listener, so this replaces any listener set earlier, such as the
    // one hide installs.
    return setListener(listener)
}
