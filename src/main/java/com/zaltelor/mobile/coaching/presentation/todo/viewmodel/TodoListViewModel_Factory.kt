package com.zaltelor.mobile.coaching.presentation.todo.viewmodel

import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCase
import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCase
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.VzaarUrls
import dagger.internal.Factory
import javax.inject.Provider

internal class TodoListViewModel_Factory(
  private val getTodoListUseCaseProvider: Provider<GetTodoListUseCase>,
  private val completeTodoTaskUseCaseProvider: Provider<CompleteTodoTaskUseCase>,
  private val coordinatorProvider: Provider<CoachingCoordinator>,
  private val vzaarUrlsProvider: Provider<VzaarUrls>,
  private val mapperProvider: Provider<TodoListViewModelMapper>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<TodoListViewModel> {
  override fun get(): TodoListViewModel {
    return newInstance(getTodoListUseCaseProvider.get(),
        completeTodoTaskUseCaseProvider.get(), coordinatorProvider.get(), vzaarUrlsProvider.get(),
        mapperProvider.get(), schedulerProviderProvider.get())
  }

  companion object {
    /**
     * Only stores the six Providers; none of them is resolved until get() is called.
     */
    @JvmStatic
    fun create(getTodoListUseCaseProvider: Provider<GetTodoListUseCase>,
        completeTodoTaskUseCaseProvider: Provider<CompleteTodoTaskUseCase>,
        coordinatorProvider: Provider<CoachingCoordinator>, vzaarUrlsProvider: Provider<VzaarUrls>,
        mapperProvider: Provider<TodoListViewModelMapper>, schedulerProviderProvider: Provider<SchedulerProvider>):
        TodoListViewModel_Factory = TodoListViewModel_Factory(getTodoListUseCaseProvider,
            completeTodoTaskUseCaseProvider, coordinatorProvider, vzaarUrlsProvider, mapperProvider,
            schedulerProviderProvider)

    @JvmStatic
    fun newInstance(getTodoListUseCaseProvider: GetTodoListUseCase,
        completeTodoTaskUseCaseProvider: CompleteTodoTaskUseCase,
        coordinatorProvider: CoachingCoordinator, vzaarUrlsProvider: VzaarUrls,
        mapperProvider: TodoListViewModelMapper, schedulerProviderProvider: SchedulerProvider):
        TodoListViewModel = TodoListViewModel(getTodoListUseCaseProvider,
        completeTodoTaskUseCaseProvider, coordinatorProvider, vzaarUrlsProvider, mapperProvider,
        schedulerProviderProvider)
  }
}
