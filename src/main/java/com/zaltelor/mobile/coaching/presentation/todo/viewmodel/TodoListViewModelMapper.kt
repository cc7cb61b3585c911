/*
 * Declares the contract for turning to-do view-model data and a just-completed flag into screen
 * view data, delivered once as an RxJava Single.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel

import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListViewData
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListViewModelData
import io.reactivex.Single

interface TodoListViewModelMapper {
    fun mapModelToViewData(
        viewModelData: TodoListViewModelData,
        todoListCompletedNow: Boolean
    ): Single<TodoListViewData>
}
