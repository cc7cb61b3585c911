package com.zaltelor.mobile.coaching.presentation.todo.di

import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class TodoListModule_ProvideTodoListViewModelMapperFactory(
        private val module: TodoListModule,
        private val resourceProviderProvider: Provider<ResourceProvider>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<TodoListViewModelMapper> {
    override fun get(): TodoListViewModelMapper {
        return provideTodoListViewModelMapper(
            module, resourceProviderProvider.get(), schedulerProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: TodoListModule,
            resourceProviderProvider: Provider<ResourceProvider>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): TodoListModule_ProvideTodoListViewModelMapperFactory {
            return TodoListModule_ProvideTodoListViewModelMapperFactory(
                module, resourceProviderProvider, schedulerProviderProvider
            )
        }

        @JvmStatic
        fun provideTodoListViewModelMapper(
            module: TodoListModule,
            resourceProvider: ResourceProvider,
            schedulerProvider: SchedulerProvider
        ): TodoListViewModelMapper {
            // Throws NullPointerException with the message below if the module gives back null.
            return Preconditions.checkNotNull(
                module.provideTodoListViewModelMapper(resourceProvider, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
