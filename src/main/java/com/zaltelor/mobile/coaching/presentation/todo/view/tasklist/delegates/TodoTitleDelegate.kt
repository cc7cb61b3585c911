/*
 * Renders the to-do list's title row: the row is matched by item type, inflated from the title
 * layout, and bound by setting the item's title text.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView

/** The list's main title. */
class TodoTitleDelegate : AdapterDelegate<TodoListRecyclerViewData.TitleData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is TodoListRecyclerViewData.TitleData

    override fun bindViewHolder(holder: BaseViewHolder, model: TodoListRecyclerViewData.TitleData, position: Int) {
        // The title is set on every bind, since a recycled row still holds the previous item's
        // title until it is overwritten.
        holder.itemView.findViewById<TextView>(R.id.todoListTitle)!!.text = model.title
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflateView(R.layout.view_todo_item_title))
}
