/*
 * Produces CoachingRepository for Dagger by resolving two providers and passing their values to
 * CoachingModule.provideCoachingRepository. Each get() resolves the API first and the scheduler
 * provider second, then builds a new CoachingRepositoryImpl. The factory holds only the providers
 * and never the built repository, so sharing one instance depends on the caller.
 */
package com.zaltelor.mobile.coaching.di

import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.coaching.repository.data.network.CoachingApi
import com.zaltelor.mobile.core.provider.SchedulerProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class CoachingModule_ProvideCoachingRepositoryFactory(
        private val module: CoachingModule,
        private val apiProvider: Provider<CoachingApi>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<CoachingRepository> {
    /**
     * Both providers are resolved on every call, so an unscoped upstream binding yields new
     * instances each time.
     */
    override fun get(): CoachingRepository =
            provideCoachingRepository(module, apiProvider.get(), schedulerProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
                module: CoachingModule,
                apiProvider: Provider<CoachingApi>,
                schedulerProviderProvider: Provider<SchedulerProvider>
        ): CoachingModule_ProvideCoachingRepositoryFactory =

                CoachingModule_ProvideCoachingRepositoryFactory(
                        module, apiProvider, schedulerProviderProvider)

        @JvmStatic
        fun provideCoachingRepository(
                module: CoachingModule,
                api: CoachingApi,
                schedulerProvider: SchedulerProvider
        ): CoachingRepository =

                Preconditions.checkNotNull(module.provideCoachingRepository(api, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
