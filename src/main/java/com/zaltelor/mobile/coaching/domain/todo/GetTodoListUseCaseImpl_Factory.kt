package com.zaltelor.mobile.coaching.domain.todo

import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider

import dagger.internal.Factory

import javax.inject.Provider

class GetTodoListUseCaseImpl_Factory(
    private val param0: Provider<CoachingRepository>,
    private val param1: Provider<TodoMapper>,
    private val param2: Provider<SchedulerProvider>
) : Factory<GetTodoListUseCaseImpl> {

    /**
     * Resolves all three providers on every call and builds a new use case; the parameter order
     * must match the constructor, because newInstance passes the values by position.
     */
    override fun get(): GetTodoListUseCaseImpl =
        newInstance(param0.get(), param1.get(), param2.get())

    companion object {
        @JvmStatic
        fun newInstance(
            param0: CoachingRepository,
            param1: TodoMapper,
            param2: SchedulerProvider
        ) = GetTodoListUseCaseImpl(param0, param1, param2)

        // create only wraps the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            param0: Provider<CoachingRepository>,
            param1: Provider<TodoMapper>,
            param2: Provider<SchedulerProvider>
        ) = GetTodoListUseCaseImpl_Factory(
            param0, param1, param2
        )
    }
}
