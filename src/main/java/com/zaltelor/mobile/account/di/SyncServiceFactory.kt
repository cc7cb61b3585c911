/*
 * Supplies a MarketingPreferencesRepository by passing a CommunicationApi and a SchedulerProvider
 * into NotificationsModule.provideCommunicationRepository. The CommunicationApi it takes is the
 * same type that ApiFactory supplies. get() resolves both Providers on each call and delegates to
 * provideSyncService, which rejects a null from the module.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.CommunicationApi
import com.zaltelor.mobile.account.api.repository.MarketingPreferencesRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SyncServiceFactory(
    private val module: NotificationsModule,
    private val communicationApiProvider: Provider<CommunicationApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<MarketingPreferencesRepository> {

    /**
     * Every get() calls the module method again. Whether the returned repository is shared depends
     * on the module and on scoping outside this class.
     */
    override fun get(): MarketingPreferencesRepository = provideSyncService(module, communicationApiProvider.get(), schedulerProviderProvider.get())

    companion object {

        @JvmStatic
        fun create(
            module: NotificationsModule,
            communicationApiProvider: Provider<CommunicationApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): SyncServiceFactory {
            return SyncServiceFactory(module, communicationApiProvider, schedulerProviderProvider)
        }

        fun provideSyncService(
            module: NotificationsModule,
            communicationApi: CommunicationApi,
            schedulerProvider: SchedulerProvider
        ): MarketingPreferencesRepository {
            // If the module returns null, a NullPointerException with this message is thrown
            // instead of a value being returned.
            val marketingPreferencesRepository = Preconditions.checkNotNull(
                module.provideCommunicationRepository(communicationApi, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return marketingPreferencesRepository
        }
    }
}
