/*
 * Dagger factory that builds CompleteTodoTaskUseCaseImpl, taking the repository and scheduler
 * provider from two javax.inject Providers.
 */
package com.zaltelor.mobile.coaching.domain.todo

import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider

import dagger.internal.Factory

import javax.inject.Provider

class CompleteTodoTaskUseCaseImpl_Factory(
    private val param0: Provider<CoachingRepository>,
    private val param1: Provider<SchedulerProvider>
) : Factory<CompleteTodoTaskUseCaseImpl> {

    /**
     * Each call resolves both providers and builds a new use case; reuse depends only on what the
     * providers return.
     */
    override fun get(): CompleteTodoTaskUseCaseImpl =
        newInstance(param0.get(), param1.get())

    companion object {
        @JvmStatic
        fun newInstance(
            param0: CoachingRepository,
            param1: SchedulerProvider
        ) = CompleteTodoTaskUseCaseImpl(param0, param1)

        // create only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            param0: Provider<CoachingRepository>,
            param1: Provider<SchedulerProvider>
        ) = CompleteTodoTaskUseCaseImpl_Factory(
            param0,
            param1
        )
    }
}
