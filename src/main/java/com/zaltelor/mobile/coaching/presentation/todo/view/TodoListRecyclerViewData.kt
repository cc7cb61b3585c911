package com.zaltelor.mobile.coaching.presentation.todo.view

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class TodoListRecyclerViewData(override val identifier: Long) : Identifiable {
    data class TitleData(val id: Long, val title: String) : TodoListRecyclerViewData(id)

    data class DescriptionData(val id: Long, val description: String?) : TodoListRecyclerViewData(id)

    /**
     * Every AllDoneItem shares identifier -1.
     */
    data class AllDoneItem(val displayedByDefault: Boolean) : TodoListRecyclerViewData(-1)

    data class SectionTitleData(val id: Long, val title: String?, val sectionStatus: String? = null) : TodoListRecyclerViewData(id)

    data class CompleteTasksData(
        val id: Long,
        val items: List<TaskItemData>,
        val scrollToFirst: Boolean = false
    ) : TodoListRecyclerViewData(id)

    /**
     * isComplete is mutable and, being a constructor property, affects equals and hashCode.
     */
    data class TaskItemData(val id: Long, val title: String, val action: ActionData, var isComplete: Boolean, val timeToComplete: String) : TodoListRecyclerViewData(id)

    data class ActionData(val type: TaskType, val url: String? = null, val youtubeId: String? = null, val vzaarUrl: String? = null) {
        // Only DO tasks depend on a URL to count as linked
        val hasLink: Boolean
            get() = when (type) {
                // So a DO action with a null url has no link, while WATCH or READ always counts as
                // linked.
                TaskType.DO -> url != null
                else -> true
            }
    }

    enum class TaskType {
        WATCH, DO, READ
    }
}
