/*
 * Shows the completed tasks as one list row holding a horizontal nested RecyclerView.
 * createViewHolder builds that inner list with a DelegateAdapter around a single
 * CompletedTaskDelegate and CompleteTodoTaskAnimator. bindViewHolder diffs the adapter's current
 * items against model.items and dispatches only the changes, so a newly completed task animates in
 * instead of the whole carousel redrawing. It can then scroll to the start.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.CompleteTasksData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskItemData
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.TodoListDiffCallback
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager

class CompletedTasksCarouselDelegate(
    private val clickListener: ((TodoListRecyclerViewData.ActionData) -> Unit)?
) : AdapterDelegate<CompleteTasksData, BaseViewHolder>() {
    /**
     * Holds the most recently inflated carousel holder, with its view and inner adapter.
     */
    var viewHolder: BaseViewHolder? = null
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is CompleteTasksData

    override fun bindViewHolder(holder: BaseViewHolder, model: CompleteTasksData, position: Int) {
        holder.itemView.apply {
            val completedRecycler = findViewById<RecyclerView>(R.id.todoListCompletedRecycler)!!
            val newItems = model.items
            // The unchecked cast relies on createViewHolder having installed a DelegateAdapter.
            val adapter = (completedRecycler.adapter as DelegateAdapter<TaskItemData>)
            // The diff must use adapter.items before the next line replaces them. For example, old
            // [A, B] and new [C, A, B] yield one insert at 0, which the custom animator plays as a
            // scale-up.
            with(DiffUtil.calculateDiff(TodoListDiffCallback(adapter.items, newItems))) {
                adapter.items = model.items
                // Dispatch follows the assignment so the adapter already reports the new items
                // when notified.
                this.dispatchUpdatesTo(adapter)

                if (model.scrollToFirst) {
                    // The safe cast yields null for any other layout manager, and then no scroll
                    // happens; position 0 is where newly inserted items land in the example above.
                    val layoutManager = completedRecycler.layoutManager as? LinearLayoutManager
                    layoutManager?.smoothScrollToPosition(
                        completedRecycler,
                        RecyclerView.State(),
                        0
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // Inflates a fresh carousel view for every holder the list asks for and stores the latest.
        return run {
            val itemView = parent.inflateView(R.layout.view_todo_item_completed_carousel)
            val completedTaskAdapterDelegateManager = DelegateManager(CompletedTaskDelegate(clickListener))
            val adapter = DelegateAdapter<TaskItemData>(completedTaskAdapterDelegateManager)
            adapter.setHasStableIds(true)
            itemView.findViewById<RecyclerView>(R.id.todoListCompletedRecycler)!!
                .apply {
                    layoutManager = LinearLayoutManager(
                        parent.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    this.adapter = adapter
                    // Without this animator, the inserts dispatched in bindViewHolder would use
                    // the default fade.
                    this.itemAnimator = CompleteTodoTaskAnimator()
                }
            BaseViewHolder(itemView).also {
                // Each new holder overwrites the field, so earlier carousel holders are no longer
                // referenced here.
                viewHolder = it
            }
        }
    }
}
