/*
 * Supplies CoachingHubApi instances to Dagger. Each get() takes a Retrofit from its provider and
 * passes it through the static proxy to CoachingHubModule.provideCoachingHubApi, which rejects a
 * null result.
 */
package com.zaltelor.mobile.coachinghub.di

import com.zaltelor.mobile.coaching.hub.CoachingHubApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class CoachingHubApiFactory(
    private val module: CoachingHubModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<CoachingHubApi> {
    override fun get(): CoachingHubApi = proxyProvideCoachingHubApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: CoachingHubModule, retrofitProvider: Provider<Retrofit>): CoachingHubApiFactory {
            return CoachingHubApiFactory(module, retrofitProvider)
        }

        fun proxyProvideCoachingHubApi(module: CoachingHubModule, retrofit: Retrofit): CoachingHubApi {
            // checkNotNull throws with this message when the module returns null, so the graph
            // never receives a null API.
            return Preconditions.checkNotNull(module.provideCoachingHubApi(retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
