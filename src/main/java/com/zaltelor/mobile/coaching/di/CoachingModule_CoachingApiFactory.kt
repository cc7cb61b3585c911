/*
 * Adapts CoachingModule.coachingApi to Dagger's Factory interface. On each call, get() pulls a
 * Retrofit from its provider and asks the module for a CoachingApi, and the factory stores
 * nothing.
 */
package com.zaltelor.mobile.coaching.di

import com.zaltelor.mobile.coaching.repository.data.network.CoachingApi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import retrofit2.Retrofit

class CoachingModule_CoachingApiFactory(
        private val module: CoachingModule,
        private val retrofitProvider: Provider<Retrofit>
) : Factory<CoachingApi> {
    override fun get(): CoachingApi = coachingApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(
                module: CoachingModule,
                retrofitProvider: Provider<Retrofit>
        ): CoachingModule_CoachingApiFactory =
                CoachingModule_CoachingApiFactory(module, retrofitProvider)

        // If the module returns null, this throws NullPointerException with the message below, so
        // callers never receive null.
        @JvmStatic
        fun coachingApi(module: CoachingModule, retrofit: Retrofit): CoachingApi =

                Preconditions.checkNotNull(module.coachingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method")
    }
}
