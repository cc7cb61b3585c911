/*
 * Shows a section header: a title plus an optional status label. isSuitable claims
 * SectionTitleData, createViewHolder inflates the header layout, and bindViewHolder sets both
 * texts and hides the status when the model has none.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class SectionTitleDelegate : AdapterDelegate<TodoListRecyclerViewData.SectionTitleData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is TodoListRecyclerViewData.SectionTitleData
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: TodoListRecyclerViewData.SectionTitleData,
        position: Int
    ) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.todoListSectionTitle)!!.apply {
                text = model.title
            }
            val sectionStatus = model.sectionStatus
            findViewById<TextView>(R.id.todoListSectionTitleStatus)!!.apply {
                // Visibility is set both ways on every bind, because a recycled holder keeps its
                // last state. For example, a header that showed a status, rebound to a model whose
                // sectionStatus is null, turns GONE and takes no space.
                visibility = if (sectionStatus != null) View.VISIBLE else View.GONE
                text = sectionStatus
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(R.layout.view_todo_item_section_title))
    }
}
