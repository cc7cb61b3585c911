/*
 * Gives a RecyclerView's inserted items a scale-up-with-alpha animation, played on the first child
 * of each item view, and reports its start and end to the item animator so RecyclerView knows when
 * adds have settled.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.core.binding.setListener

internal class CompleteTodoTaskAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // The cast throws ClassCastException if an item's root view is not a ViewGroup.
        val view = holder.itemView as ViewGroup
        val content = view.getChildAt(0)
        val animation = AnimationUtils.loadAnimation(view.context,
            R.anim.scale_up_from_center_with_alpha
        ).apply {

            setListener(
                onStart = { dispatchAddStarting(holder) },
                onEnd = {
                    it.setAnimationListener(null)
                    dispatchAddFinished(holder)
                    if (!isRunning) {
                        dispatchAnimationsFinished()
                    }
                }
            )
        }
        // Any animation still on the child is cancelled first, so a rebound holder starts from a
        // clean state.
        content.clearAnimation()
        content.startAnimation(animation)
        return true
    }
}
