package com.zaltelor.mobile.coaching.presentation.todo.di

import com.zaltelor.mobile.coaching.di.CoachingScope
import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCase
import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCaseImpl
import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCase
import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCaseImpl
import com.zaltelor.mobile.coaching.domain.todo.TodoMapper
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelFactory
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelMapper
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelMapperImpl
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.VzaarUrls
import dagger.Module
import dagger.Provides

/**
 * Holds no fields, and each method only constructs and returns, so the module carries no state
 * between calls.
 */
@Module
class TodoListModule {

    /**
     * Callers see only the CompleteTodoTaskUseCase interface, so swapping the Impl here changes
     * every injection site at once.
     */
    @Provides
    @CoachingScope
    fun provideCompleteTodoTaskUseCase(
        repository: CoachingRepository,
        schedulerProvider: SchedulerProvider
    ): CompleteTodoTaskUseCase {
        return CompleteTodoTaskUseCaseImpl(
            repository,
            schedulerProvider
        )
    }

    @Provides
    @CoachingScope
    fun provideGetTodoListUseCase(
        repository: CoachingRepository,
        mapper: TodoMapper,
        schedulerProvider: SchedulerProvider
    ): GetTodoListUseCase {
        return GetTodoListUseCaseImpl(
            repository,
            mapper,
            schedulerProvider
        )
    }

    @Provides
    @CoachingScope
    fun provideTodoListMapper() = TodoMapper()

    @Provides
    @CoachingScope
    fun provideTodoListViewModelFactory(
        getTodoListUseCase: GetTodoListUseCase,
        completeTodoTaskUseCase: CompleteTodoTaskUseCase,
        coachingCoordinator: CoachingCoordinator,
        videoUtils: VzaarUrls,
        todoListViewModelMapper: TodoListViewModelMapper,
        schedulerProvider: SchedulerProvider
    ): TodoListViewModelFactory {
        return TodoListViewModelFactory(
            getTodoListUseCase,
            completeTodoTaskUseCase,
            coachingCoordinator,
            videoUtils,
            todoListViewModelMapper,
            schedulerProvider
        )
    }

    @Provides
    @CoachingScope
    fun provideTodoListViewModelMapper(
        resourceProvider: ResourceProvider,
        schedulerProvider: SchedulerProvider
    ): TodoListViewModelMapper {
        return TodoListViewModelMapperImpl(
            resourceProvider,
            schedulerProvider
        )
    }
}
