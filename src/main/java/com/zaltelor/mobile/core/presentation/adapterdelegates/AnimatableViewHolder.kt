/*
 * Lets a holder opt into running its own add and remove animations; both default to null, meaning
 * the holder does not animate.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.view.animation.Animation

/**
 * A holder that runs its own add or remove animation; each returns the started animation, or
 * null when the holder does not animate that change.
 */
interface AnimatableViewHolder {

    fun animateAdd(): Animation? = null

    fun animateRemove(): Animation? = null
}
