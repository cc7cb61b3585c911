package com.zaltelor.mobile.coaching.presentation.todo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCase
import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCase
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.VzaarUrls

class TodoListViewModelFactory(
    private val getTodoListUseCase: GetTodoListUseCase,
    private val completeTodoTaskUseCase: CompleteTodoTaskUseCase,
    private val coordinator: CoachingCoordinator,
    private val vzaarUrls: VzaarUrls,
    private val mapper: TodoListViewModelMapper,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Any other class throws; for example, asking this factory for a ChatViewModel fails with
        // that class's name in the message.
        modelClass.isAssignableFrom(TodoListViewModel::class.java) -> TodoListViewModel(
            getTodoListUseCase,
            completeTodoTaskUseCase,
            coordinator,
            vzaarUrls,
            mapper,
            schedulerProvider
        ) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
