package com.zaltelor.mobile.coaching.presentation.todo.di

import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCase
import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCase
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelFactory
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelMapper
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.VzaarUrls

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

/**
 * The six Provider types all differ, so a value passed in the wrong slot fails to compile rather
 * than being wired to the wrong parameter.
 */
class TodoListModule_ProvideTodoListViewModelFactoryFactory(
        private val module: TodoListModule,
        private val getTodoListUseCaseProvider: Provider<GetTodoListUseCase>,
        private val completeTodoTaskUseCaseProvider: Provider<CompleteTodoTaskUseCase>,
        private val coachingCoordinatorProvider: Provider<CoachingCoordinator>,
        private val videoUtilsProvider: Provider<VzaarUrls>,
        private val todoListViewModelMapperProvider: Provider<TodoListViewModelMapper>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<TodoListViewModelFactory> {
    override fun get(): TodoListViewModelFactory {
        return provideTodoListViewModelFactory(
            module,
            getTodoListUseCaseProvider.get(),
            completeTodoTaskUseCaseProvider.get(),
            coachingCoordinatorProvider.get(),
            videoUtilsProvider.get(),
            todoListViewModelMapperProvider.get(),
            schedulerProviderProvider.get()
        )
    }

    companion object {
        /**
         * create only stores the Providers; nothing is read from them until get() runs.
         */
        @JvmStatic
        fun create(
            module: TodoListModule,
            getTodoListUseCaseProvider: Provider<GetTodoListUseCase>,
            completeTodoTaskUseCaseProvider: Provider<CompleteTodoTaskUseCase>,
            coachingCoordinatorProvider: Provider<CoachingCoordinator>,
            videoUtilsProvider: Provider<VzaarUrls>,
            todoListViewModelMapperProvider: Provider<TodoListViewModelMapper>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): TodoListModule_ProvideTodoListViewModelFactoryFactory {
            return TodoListModule_ProvideTodoListViewModelFactoryFactory(
                module,
                getTodoListUseCaseProvider,
                completeTodoTaskUseCaseProvider,
                coachingCoordinatorProvider,
                videoUtilsProvider,
                todoListViewModelMapperProvider,
                schedulerProviderProvider
            )
        }

        @JvmStatic
        fun provideTodoListViewModelFactory(
            module: TodoListModule,
            getTodoListUseCase: GetTodoListUseCase,
            completeTodoTaskUseCase: CompleteTodoTaskUseCase,
            coachingCoordinator: CoachingCoordinator,
            videoUtils: VzaarUrls,
            todoListViewModelMapper: TodoListViewModelMapper,
            schedulerProvider: SchedulerProvider
        ): TodoListViewModelFactory {
            // The arguments go to the module in its own parameter order, and a null result raises
            // NullPointerException with the message below.
            return Preconditions.checkNotNull(
                module
                    .provideTodoListViewModelFactory(
                        getTodoListUseCase,
                        completeTodoTaskUseCase,
                        coachingCoordinator,
                        videoUtils,
                        todoListViewModelMapper,
                        schedulerProvider
                    ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
