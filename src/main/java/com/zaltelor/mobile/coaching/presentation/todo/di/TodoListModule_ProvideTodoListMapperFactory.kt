package com.zaltelor.mobile.coaching.presentation.todo.di

import com.zaltelor.mobile.coaching.domain.todo.TodoMapper

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Needs only the module, because provideTodoListMapper takes no dependencies.
 */
class TodoListModule_ProvideTodoListMapperFactory(
        private val module: TodoListModule
) : Factory<TodoMapper> {
    override fun get(): TodoMapper {
        return provideTodoListMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: TodoListModule): TodoListModule_ProvideTodoListMapperFactory {
            return TodoListModule_ProvideTodoListMapperFactory(module)
        }

        @JvmStatic
        fun provideTodoListMapper(module: TodoListModule): TodoMapper {
            // Rejects a null return from the module with the @Provides contract message.
            return Preconditions.checkNotNull(
                module.provideTodoListMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
