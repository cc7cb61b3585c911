/*
 * Builds the flat row list that a to-do screen renders from view-model data, off the main thread.
 * mapModelToViewData calls a fixed sequence of private builders, and each one appends rows to one
 * shared mutable list: a title, a description, an optional all-done row, a completed-tasks block,
 * then each section's open tasks. The order of those calls is the order of the rows. Tasks become
 * rows through toTaskItemData, which drops any task that lacks an action or a task type.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel

import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.ActionData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.CompleteTasksData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.SectionTitleData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskItemData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListViewData
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.Task
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TaskType
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListViewModelData
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Single

internal class TodoListViewModelMapperImpl(
    private val resourceProvider: ResourceProvider,
    private val schedulerProvider: SchedulerProvider
) : TodoListViewModelMapper {
    /**
     * The whole build runs inside fromCallable on the computation scheduler, and the result is
     * delivered on the main thread. The screen title falls back to a string resource when the
     * model has none.
     */
    override fun mapModelToViewData(
        viewModelData: TodoListViewModelData,
        todoListCompletedNow: Boolean
    ) = Single.fromCallable {
        val data = mutableListOf<TodoListRecyclerViewData>()
        addMainTitle(data)
        addDescription(data)
        addAllDoneIfNeeded(data, viewModelData, !todoListCompletedNow)
        addCompletedSection(data, viewModelData)
        addSections(data, viewModelData)

        TodoListViewData(
            viewModelData.title ?: resourceProvider.getString(R.string.todo_list),
            viewModelData.description,
            data
        )
    }
        .subscribeOn(schedulerProvider.computation())
        .observeOn(schedulerProvider.mainThread())

    private fun addMainTitle(list: MutableList<TodoListRecyclerViewData>) {
        list.add(
            TodoListRecyclerViewData.TitleData(
                1L,
                resourceProvider.getString(R.string.your_todo_list)
            )
        )
    }

    private fun addDescription(list: MutableList<TodoListRecyclerViewData>) {
        list.add(
            TodoListRecyclerViewData.DescriptionData(
                2L,
                resourceProvider.getString(R.string.todo_list_description)
            )
        )
    }

    /**
     * Adds the row only when sections are present and no task has completed exactly false. Tasks
     * whose completed is null do not count as open, and an empty sections list also yields the
     * row. Null sections do not.
     */
    private fun addAllDoneIfNeeded(
        list: MutableList<TodoListRecyclerViewData>,
        data: TodoListViewModelData,
        todoListCompletedNow: Boolean
    ) {
        if (filterTasksByCompletion(data, false)?.isEmpty() == true) {
            list.add(
                TodoListRecyclerViewData.AllDoneItem(
                    todoListCompletedNow
                )
            )
        }
    }

    /**
     * Counts every task across all sections, so a model with 5 tasks, 2 of them completed, gives
     * the counter "2/5". Completed rows are ordered newest check first, and a missing timeOfCheck
     * sorts as 0, so those rows come last.
     */
    private fun addCompletedSection(
        list: MutableList<TodoListRecyclerViewData>,
        data: TodoListViewModelData
    ) {
        // A section with null tasks adds no tasks.
        val allTasks = data.sections?.flatMap { section -> section.tasks.orEmpty() }
        val completedTasks =
            allTasks?.filter { it.completed == true }?.sortedByDescending { it.timeOfCheck ?: 0L }

        if (allTasks != null && !completedTasks.isNullOrEmpty()) {
            val completedTitle = resourceProvider.getString(R.string.todo_section_completed_tasks)
            val sectionTitle = SectionTitleData(
                completedTitle.hashCode().toLong(),
                completedTitle,
                "${completedTasks.size}/${allTasks.size}"
            )
            // Tasks that toTaskItemData rejects are dropped from the rows here but still count in
            // the title's counter.
            val tasks =
                completedTasks.mapNotNull { task ->
                    task.toTaskItemData()
                }
            // Fixed item id of the completed tasks section
            val section =
                CompleteTasksData(
                    2131290679,
                    tasks,
                    completedTasks.any { task -> task.timeOfCheck != null })
            list.add(sectionTitle)
            list.add(section)
        }
    }

    /**
     * Open tasks here are those whose completed is not true, which includes null. They are sorted
     * by id, with null ids first.
     */
    private fun addSections(list: MutableList<TodoListRecyclerViewData>, data: TodoListViewModelData) {
        data.sections?.forEach { section ->
            val incompleteTasks =
                section.tasks?.filter { it.completed != true }?.sortedBy { it.id }

            // True when the section's tasks are null or some of them are open, so a section with
            // null tasks still adds its title row. A section whose tasks are all completed adds
            // nothing.
            if (incompleteTasks?.isEmpty() != true) {
                // A section without a title adds no title row
                section.title?.let { title ->
                    list.add(SectionTitleData((section.id?.hashCode() ?: section.hashCode()).toLong(), title))
                }

                incompleteTasks?.mapNotNull { task -> task.toTaskItemData() }
                    ?.forEach { list.add(it) }
            }
        }
    }

    /**
     * Returns null when sections are null. A task whose completed is null matches neither true nor
     * false.
     */
    private fun filterTasksByCompletion(
        data: TodoListViewModelData,
        completed: Boolean
    ): List<Task>? = data.sections?.flatMap { section -> section.tasks.orEmpty() }?.filter { it.completed == completed }

    /**
     * Returns null, which drops the row, when the task has no action or the action has no task
     * type. A missing id falls back to the task's hashCode, a missing description or time becomes
     * an empty string, and a missing completed flag counts as false.
     */
    private fun Task.toTaskItemData(): TaskItemData? {
        val safeId = (id ?: hashCode()).toLong()
        val safeAction = action ?: return null
        val safeTaskType = safeAction.taskType ?: return null
        val taskType = safeTaskType.mapToRecyclerViewDataTaskType()
        val safeTitle = description ?: ""
        val taskCompleted = completed ?: false
        val actionData = ActionData(
            taskType,
            safeAction.url,
            safeAction.youtube,
            safeAction.vzaar
        )
        val safeTimeToComplete = timeToComplete ?: ""
        return TaskItemData(safeId, safeTitle, actionData, taskCompleted, safeTimeToComplete)
    }

    /**
     * Because this when is used as an expression, it must cover every TaskType, so a new TaskType
     * value needs a branch here before the code compiles.
     */
    private fun TaskType.mapToRecyclerViewDataTaskType(): TodoListRecyclerViewData.TaskType =
        when (this) {
            TaskType.WATCH -> TodoListRecyclerViewData.TaskType.WATCH
            TaskType.DO -> TodoListRecyclerViewData.TaskType.DO
            TaskType.READ -> TodoListRecyclerViewData.TaskType.READ
        }
}
