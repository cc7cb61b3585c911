package com.zaltelor.mobile.coaching.presentation.todo.di

import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCase
import com.zaltelor.mobile.coaching.domain.todo.TodoMapper
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class TodoListModule_ProvideGetTodoListUseCaseFactory(
        private val module: TodoListModule,
        private val repositoryProvider: Provider<CoachingRepository>,
        private val mapperProvider: Provider<TodoMapper>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<GetTodoListUseCase> {
    override fun get(): GetTodoListUseCase {
        return provideGetTodoListUseCase(
            module, repositoryProvider.get(), mapperProvider.get(), schedulerProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: TodoListModule,
            repositoryProvider: Provider<CoachingRepository>,
            mapperProvider: Provider<TodoMapper>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): TodoListModule_ProvideGetTodoListUseCaseFactory {
            return TodoListModule_ProvideGetTodoListUseCaseFactory(
                module, repositoryProvider, mapperProvider, schedulerProviderProvider
            )
        }

        @JvmStatic
        fun provideGetTodoListUseCase(
            module: TodoListModule,
            repository: CoachingRepository,
            mapper: TodoMapper,
            schedulerProvider: SchedulerProvider
        ): GetTodoListUseCase {
            // A null from the module raises NullPointerException with the message below instead of
            // being returned.
            return Preconditions.checkNotNull(
                module.provideGetTodoListUseCase(repository, mapper, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
