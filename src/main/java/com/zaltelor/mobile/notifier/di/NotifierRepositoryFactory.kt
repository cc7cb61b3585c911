/*
 * Produces a UniversalNotifierRepository for Dagger by resolving an API and a SchedulerProvider
 * from their providers and passing both to NotifierModule.provideRepository. When apiProvider is a
 * NotifierApiFactory, building each repository also runs a fresh retrofit.create call. The
 * companion's provideRepository performs the null check and can also be called without a factory.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierApi
import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotifierRepositoryFactory(
    private val module: NotifierModule,
    private val apiProvider: Provider<UniversalNotifierApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<UniversalNotifierRepository> {

    override fun get(): UniversalNotifierRepository {
        // The API is fetched before the scheduler provider, and both are fetched anew on every
        // call.
        return provideRepository(module, apiProvider.get(), schedulerProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotifierModule,
            apiProvider: Provider<UniversalNotifierApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): NotifierRepositoryFactory {
            return NotifierRepositoryFactory(module, apiProvider, schedulerProviderProvider)
        }

        fun provideRepository(
            instance: NotifierModule,
            universalNotifierApi: UniversalNotifierApi,
            schedulerProvider: SchedulerProvider
        ): UniversalNotifierRepository {
            return Preconditions.checkNotNull(
                instance.provideRepository(universalNotifierApi, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
