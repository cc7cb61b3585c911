/*
 * Lets chat rows run their own add and remove animations inside RecyclerView's item animation
 * flow. When the holder is an AnimatableViewHolder that returns an animation, this class reports
 * the start and end to RecyclerView and returns true. Otherwise it falls back to
 * DefaultItemAnimator. Setting animationsEnabled to false makes both methods return false, so
 * changes appear without animation.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.setListener
import com.zaltelor.mobile.core.presentation.adapterdelegates.AnimatableViewHolder

class ChatItemAnimator
    : DefaultItemAnimator()
{
    var animationsEnabled = true

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean
    {
        if (!animationsEnabled)
            return false

        (holder as? AnimatableViewHolder)?.animateAdd()?.setListener(
            onStart = { dispatchAddStarting(holder) },
            onEnd = { animation ->
                holder.itemView.post {
                    // Posting delays the finish reports until the animation's end callback has
                    // returned. Clearing the listener first drops the animation's reference to
                    // this holder.
                    animation.setAnimationListener(null)

                    dispatchAddFinished(holder)
                    if (!isRunning) dispatchAnimationsFinished()
                }
            }
        ) ?: return super.animateAdd(holder)

        // The holder runs its own add animation, so the default animator does not get it.
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean
    {
        if (!animationsEnabled)
            return false

        (holder as? AnimatableViewHolder)?.animateRemove()?.setListener(
            onStart = { dispatchRemoveStarting(holder) },
            onEnd = { animation ->
                holder.itemView.post {
                    animation.setAnimationListener(null)

                    dispatchRemoveFinished(holder)
                    if (!isRunning) dispatchAnimationsFinished()
                }
            }
        ) ?: return super.animateRemove(holder)

        return true
    }
}
