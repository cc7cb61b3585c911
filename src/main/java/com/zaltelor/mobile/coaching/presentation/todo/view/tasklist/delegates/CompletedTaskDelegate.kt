/*
 * Binds one finished task inside the completed-tasks carousel. It shows the title, picks a large
 * icon and a corner tick by task type, and passes taps on the card to the click listener only when
 * the action has a link. createViewHolder inflates the row and bindViewHolder fills it each time
 * the holder is reused.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskItemData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskType
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class CompletedTaskDelegate(
    private val clickListener: ((TodoListRecyclerViewData.ActionData) -> Unit)?
) : AdapterDelegate<TaskItemData, BaseViewHolder>() {

    /**
     * Matches every TaskItemData, the same test TaskItemDelegate uses; in the carousel this is the
     * only delegate registered.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is TaskItemData

    override fun bindViewHolder(holder: BaseViewHolder, model: TaskItemData, position: Int) {
        holder.itemView.apply {
            // The listener is replaced on every bind, so a recycled holder always acts on its
            // current model; a null clickListener makes taps do nothing.
            findViewById<ConstraintLayout>(R.id.todoCompletedCardContent)!!.setOnClickListener {
                if (model.action.hasLink) {
                    clickListener?.invoke(model.action)
                }
            }
            // first is the large icon and second the corner tick. The when has no else, so a new
            // TaskType value will not compile until it is mapped here.
            val iconResourceIdRes : Pair<Int, Int> = when (model.action.type) {
                TaskType.WATCH -> Pair(R.drawable.ic_watch_complete, R.drawable.ic_corner_tick_watch)
                TaskType.DO -> Pair(R.drawable.ic_stopwatch_complete, R.drawable.ic_corner_tick_do)
                TaskType.READ -> Pair(R.drawable.ic_task_read_complete, R.drawable.ic_corner_tick_read)
            }
            findViewById<AppCompatImageView>(R.id.todoCompletedIcon)!!
                .setImageResource(iconResourceIdRes.first)
            findViewById<ImageView>(R.id.todoCompletedCheckbox)!!
                .setImageResource(iconResourceIdRes.second)
            // The !! lookups throw NullPointerException if the inflated layout lacks the id.
            findViewById<TextView>(R.id.todoCompletedDescription)!!.apply {
                text = model.title
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            parent.inflateView(R.layout.view_todo_completed_recycler_item)
        )
    }
}
