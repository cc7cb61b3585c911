/*
 * Adapts Animation's single listener to optional lambdas, skipping any callback left null; calling
 * setListener again replaces the previous listener rather than adding another.
 */
package com.zaltelor.mobile.core.binding

import android.view.animation.Animation

fun Animation.setListener(
    onRepeat: ((Animation) -> Unit)? = null,
    onStart: ((Animation) -> Unit)? = null,
    onEnd: ((Animation) -> Unit)? = null
) = setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        onStart?.invoke(animation)
    }
})
