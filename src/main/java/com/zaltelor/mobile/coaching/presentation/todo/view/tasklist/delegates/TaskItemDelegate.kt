/*
 * Binds an open task row: its title, a checkbox that completes the task, card taps passed to
 * clickListener when the action has a link, and a TaskActionButton styled by task type. Checking
 * the box sets model.isComplete, passes model.id to checkListener, and then disables the box. Each
 * bind resets the checkbox, so a recycled holder starts unchecked for its new model.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TaskActionButton
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskItemData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskType
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class TaskItemDelegate(
    private val clickListener: ((TodoListRecyclerViewData.ActionData) -> Unit)?,
    val checkListener: ((Long) -> Unit)?
) : AdapterDelegate<TaskItemData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is TaskItemData

    override fun bindViewHolder(holder: BaseViewHolder, model: TaskItemData, position: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.todoListTaskName)!!.apply {
                text = model.title
            }
            // Tapping the larger container only checks the box; the checkbox's change listener
            // below does the work. Once the box is already checked, no change event fires again.
            findViewById<FrameLayout>(R.id.todoListChedkboxContainer)!!.setOnClickListener {
                // Looked up on the item view, not on the container
                val checkbox = findViewById<AppCompatCheckBox>(R.id.todoListCheckbox)!!
                checkbox.isChecked = true
            }

            findViewById<AppCompatCheckBox>(R.id.todoListCheckbox)!!.apply {
                // The old listener is cleared before isChecked is reset to false, so resetting a
                // recycled holder cannot fire the previous model's callback.
                setOnCheckedChangeListener(null)
                isChecked = false
                isEnabled = true
                // On the first change the listener removes itself and disables the box, so
                // checkListener runs at most once per bind. isComplete is changed on the model
                // object itself.
                setOnCheckedChangeListener { _, _ ->
                    this.setOnCheckedChangeListener(null)
                    this.isEnabled = false

                    model.isComplete = true
                    checkListener?.invoke(model.id)
                }
            }
            findViewById<ConstraintLayout>(R.id.todoListTaskCardContent)!!.setOnClickListener {
                if (model.action.hasLink) {
                    clickListener?.invoke(model.action)
                }
            }

            findViewById<TaskActionButton>(R.id.todoListActionButton)!!.apply {
                timeText = model.timeToComplete

                // WATCH and READ map straight to a style, while DO is split by hasLink. The when
                // has no else, so a new TaskType value must be mapped here.
                val taskStyle = when(model.action.type) {
                    TaskType.WATCH -> TaskActionButton.Style.WATCH
                    TaskType.READ -> TaskActionButton.Style.READ
                    TaskType.DO -> {
                        if (model.action.hasLink) {
                            TaskActionButton.Style.DO
                        } else {
                            TaskActionButton.Style.DO_NO_LINK
                        }
                    }
                }

                style = taskStyle
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(R.layout.view_todo_item_task))
    }
}
