package com.zaltelor.mobile.coaching.domain.todo

import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.Action
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.Section
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.Task
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TaskType
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListViewModelData
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ActionDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.SectionDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TaskDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TodoDto
import java.util.Locale

class TodoMapper {

    /**
     * A null taskType throws RuntimeException, failing the whole list. Text is upper-cased with
     * the root locale, so "video" matches VIDEO, but any name not in TaskType makes valueOf
     * throw IllegalArgumentException.
     */
    private fun mapStringToEnum(taskType: String?): TaskType {
        val formattedValue = taskType
            ?.toUpperCase(Locale.ROOT)
            ?: throw RuntimeException("Missing required data! (Action - taskType)")

        return TaskType.valueOf(formattedValue)
    }

    /**
     * Only taskType is validated; url, youtube and vzaar are copied unchanged, nulls included.
     */
    fun dtoToAction(dto: ActionDto): Action {
        return Action(
            taskType = mapStringToEnum(dto.taskType),
            url = dto.url,
            youtube = dto.youtube,
            vzaar = dto.vzaar
        )
    }

    /**
     * A task without an action gets a null action. An action with a bad taskType makes this task's
     * mapping throw.
     */
    fun dtoToTask(dto: TaskDto): Task {
        return Task(
            id = dto.id,
            notification = dto.notification,
            description = dto.description,
            action = dto.action?.let(::dtoToAction),
            completed = dto.completed,
            timeToComplete = dto.timeToComplete
        )
    }

    /**
     * A null task list stays null and an empty one stays empty; task order is kept.
     */
    fun dtoToSection(dto: SectionDto): Section {
        return Section(
            id = dto.id,
            description = dto.description,
            title = dto.title,
            tasks = dto.tasks?.map(::dtoToTask)
        )
    }

    /**
     * Entry point used by GetTodoListUseCaseImpl. One bad action in any section throws out of this
     * call, so no partial result is returned.
     */
    fun dtoToTodo(dto: TodoDto): TodoListViewModelData {
        return TodoListViewModelData(
            id = dto.id,
            name = dto.name,
            description = dto.description,
            title = dto.title,
            sections = dto.sections?.map(::dtoToSection)
        )
    }
}
