/*
 * Adds an AnimatorListener built from optional lambdas, one each for start, repeat, end and
 * cancel, and ignores null ones. Unlike Animation, an Animator keeps every listener added, so
 * repeated calls stack.
 */
package com.zaltelor.mobile.core.binding

import android.animation.Animator

fun Animator.addListener(
    onStart: ((Animator?) -> Unit)? = null,
    onCancel: ((Animator?) -> Unit)? = null,
    onRepeat: ((Animator?) -> Unit)? = null,
    onEnd: ((Animator?) -> Unit)? = null
) = addListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke(animation)
    }
})
