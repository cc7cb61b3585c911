package com.zaltelor.mobile.coaching.presentation.todo.di

import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCase
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class TodoListModule_ProvideCompleteTodoTaskUseCaseFactory(
        private val module: TodoListModule,
        private val repositoryProvider: Provider<CoachingRepository>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<CompleteTodoTaskUseCase> {
    /**
     * Holds no cached value, so each call builds a new CompleteTodoTaskUseCaseImpl through the
     * module.
     */
    override fun get(): CompleteTodoTaskUseCase {
        return provideCompleteTodoTaskUseCase(module, repositoryProvider.get(), schedulerProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
                module: TodoListModule,
                repositoryProvider: Provider<CoachingRepository>,
                schedulerProviderProvider: Provider<SchedulerProvider>
        ): TodoListModule_ProvideCompleteTodoTaskUseCaseFactory {
            return TodoListModule_ProvideCompleteTodoTaskUseCaseFactory(module, repositoryProvider, schedulerProviderProvider)
        }

        @JvmStatic
        fun provideCompleteTodoTaskUseCase(
                module: TodoListModule,
                repository: CoachingRepository,
                schedulerProvider: SchedulerProvider
        ): CompleteTodoTaskUseCase {
            // Throws NullPointerException with this message if the module returns null; otherwise
            // the value passes through unchanged.
            return Preconditions
                    .checkNotNull(
                        module.provideCompleteTodoTaskUseCase(repository, schedulerProvider),
                        "Cannot return null from a non-@Nullable @Provides method"
                    )
        }
    }
}
