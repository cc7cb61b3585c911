/*
 * Supplies CoachingHubRepository instances. get() pulls a CoachingHubApi and a SchedulerProvider
 * from their providers and hands both to CoachingHubModule.provideCoachingHubRepository, which
 * wraps them in CoachingHubRepositoryImpl.
 */
package com.zaltelor.mobile.coachinghub.di

import com.zaltelor.mobile.coaching.hub.CoachingHubApi
import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoachingHubRepositoryFactory(
    private val module: CoachingHubModule,
    private val hubApiProvider: Provider<CoachingHubApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<CoachingHubRepository> {
    /**
     * Resolves the API provider on every call, so a fresh repository is built for each request.
     * Whether the API instance it receives is shared depends on how that provider is scoped.
     */
    override fun get(): CoachingHubRepository = proxyProvideCoachingHubRepository(
        module,
        hubApiProvider.get(),
        schedulerProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CoachingHubModule,
            hubApi: Provider<CoachingHubApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): CoachingHubRepositoryFactory =
            CoachingHubRepositoryFactory(module, hubApi, schedulerProviderProvider)

        // Throws with the given message if the module returns null, instead of handing null to the
        // graph.
        fun proxyProvideCoachingHubRepository(
            module: CoachingHubModule,
            hubApi: CoachingHubApi,
            schedulerProvider: SchedulerProvider
        ): CoachingHubRepository =
            Preconditions.checkNotNull(
                module.provideCoachingHubRepository(hubApi, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
