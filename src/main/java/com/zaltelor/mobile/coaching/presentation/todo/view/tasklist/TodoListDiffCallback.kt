/*
 * Lets DiffUtil compare two snapshots of to-do rows: a row keeps its place when the identifiers
 * match, and it needs no rebind when the whole row objects are equal.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist

import androidx.recyclerview.widget.DiffUtil
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData

open class TodoListDiffCallback(
    private val oldItems: List<TodoListRecyclerViewData>,
    private val newItems: List<TodoListRecyclerViewData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, so two missing rows compare equal as
        // null == null rather than throwing.
        return oldItems.getOrNull(oldItemPosition)?.identifier == newItems.getOrNull(newItemPosition)?.identifier
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)
    }
}
