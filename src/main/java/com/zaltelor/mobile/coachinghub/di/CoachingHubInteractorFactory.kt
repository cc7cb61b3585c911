/*
 * Builds the ViewModelMapper binding. Each get() resolves a SchedulerProvider and a
 * ResourceProvider from their providers and passes both to
 * CoachingHubModule.provideCoachingHubInteractor, which returns a HubMapper.
 */
package com.zaltelor.mobile.coachinghub.di

import com.zaltelor.mobile.coaching.hub.ui.ViewModelMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoachingHubInteractorFactory(
    private val module: CoachingHubModule,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<ViewModelMapper> {
    /**
     * Every call yields a new HubMapper, since the module method constructs one per call.
     */
    override fun get(): ViewModelMapper = proxyProvideCoachingHubInteractor(
        module,
        schedulerProviderProvider.get(),
        resourceProviderProvider.get()
    )

    companion object {
        // The schedulerProvider parameter here is a Provider, not a SchedulerProvider, and it is
        // stored as schedulerProviderProvider.
        @JvmStatic
        fun create(
            module: CoachingHubModule,
            schedulerProvider: Provider<SchedulerProvider>,
            resourceProviderProvider: Provider<ResourceProvider>
        ): CoachingHubInteractorFactory =
            CoachingHubInteractorFactory(module, schedulerProvider, resourceProviderProvider)

        // Calls the module directly and throws through checkNotNull if it returns null.
        fun proxyProvideCoachingHubInteractor(
            module: CoachingHubModule,
            schedulerProvider: SchedulerProvider,
            resourceProvider: ResourceProvider
        ): ViewModelMapper =
            Preconditions.checkNotNull(
                module.provideCoachingHubInteractor(schedulerProvider, resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
