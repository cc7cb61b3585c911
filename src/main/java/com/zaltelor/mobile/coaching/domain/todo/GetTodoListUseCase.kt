package com.zaltelor.mobile.coaching.domain.todo

import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListViewModelData

import io.reactivex.Observable

interface GetTodoListUseCase {
    fun getTodoList(courseId: String): Observable<TodoListViewModelData>
}
