/*
 * A view holder for user message rows that can play an entry animation: animateAdd scales and
 * fades in the row's first child and returns the running animation to the caller.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.core.presentation.adapterdelegates.AnimatableViewHolder
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

internal class UserMessageViewHolder(val view: View) : BaseViewHolder(view), AnimatableViewHolder {

    override fun animateAdd(): Animation {
        val animation = AnimationUtils.loadAnimation(
            view.context,
            R.anim.scale_up_from_center_with_alpha
        )
        // This assumes the root view is a ViewGroup. Only its first child is animated.
        // clearAnimation stops any animation already playing so the new one starts from the
        // beginning.
        with((view as ViewGroup).getChildAt(0)) {
            clearAnimation()
            startAnimation(animation)
        }

        return animation
    }
}
