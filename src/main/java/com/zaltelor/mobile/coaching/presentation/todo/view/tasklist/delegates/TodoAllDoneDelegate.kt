/*
 * Renders the to-do list's badge row and decides on each bind whether the badge simply appears or
 * waits to be the landing point of an animation run elsewhere.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView

/**
 * The "all done" badge. Shown at once when the list was already complete; when the list has just
 * been completed the badge stays hidden until the badge flying in from the plan lands on it
 * ([onBadgeTargetReady] gets the target view, a callback to run when the flight starts and one for
 * when it ends).
 */
class TodoAllDoneDelegate(
    private val onBadgeTargetReady: (ImageView, () -> Unit, () -> Unit) -> Unit
) : AdapterDelegate<TodoListRecyclerViewData.AllDoneItem, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is TodoListRecyclerViewData.AllDoneItem

    override fun bindViewHolder(holder: BaseViewHolder, model: TodoListRecyclerViewData.AllDoneItem, position: Int) {
        val badge = holder.itemView.findViewById<ImageView>(R.id.todoAllDoneBadge)!!
        if (model.displayedByDefault) {
            badge.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge laid out at its full size, so it can
            // serve as a measured target while it cannot be seen.
            badge.visibility = View.INVISIBLE
            // post defers the hand-over until after the current layout pass, so the target has its
            // final position; the two lambdas let the caller hide the badge during the flight and
            // reveal it when the flight ends.
            badge.post {
                onBadgeTargetReady(badge, { badge.visibility = View.INVISIBLE }, { badge.visibility = View.VISIBLE })
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflateView(R.layout.view_todo_item_all_done))
}
