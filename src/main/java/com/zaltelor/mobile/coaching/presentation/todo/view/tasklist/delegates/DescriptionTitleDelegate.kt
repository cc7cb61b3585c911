/*
 * Shows a DescriptionData row as a single text view: isSuitable claims DescriptionData items,
 * createViewHolder inflates the description layout, and each bind copies model.description into
 * it.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class DescriptionTitleDelegate : AdapterDelegate<TodoListRecyclerViewData.DescriptionData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is TodoListRecyclerViewData.DescriptionData
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: TodoListRecyclerViewData.DescriptionData,
        position: Int
    ) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.todoListDescription)!!.apply {
                text = model.description
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(R.layout.view_todo_item_description))
    }
}
