package com.zaltelor.mobile.coaching.domain.todo

import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListViewModelData
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider

import io.reactivex.Observable

class GetTodoListUseCaseImpl(
    private val repository: CoachingRepository,
    private val todoMapper: TodoMapper,
    private val schedulerProvider: SchedulerProvider
) : GetTodoListUseCase {

    /**
     * A mapper exception, such as a missing or unknown task type, ends the stream with onError
     * instead of emitting a value.
     */
    override fun getTodoList(courseId: String): Observable<TodoListViewModelData> =
        repository.getTodoList(courseId)
            .subscribeOn(schedulerProvider.io())
            .map(todoMapper::dtoToTodo)
}
