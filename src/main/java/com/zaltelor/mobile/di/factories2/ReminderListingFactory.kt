/*
 * Produces ReminderSummaryFetcher instances from ReminderModule.provideReminderListing, fed with a
 * repository and a ReminderDtoToModelMapper taken from two providers. get resolves both providers
 * on each call, repository first and then mapper, and hands them to the proxy method, which checks
 * the module's result for null.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.usecase.ReminderSummaryFetcher

import dagger.internal.Factory
import dagger.internal.Preconditions

class ReminderListingFactory(
    private val module: ReminderModule,
    private val repositoryProvider: javax.inject.Provider<RemindersRepository>,
    private val mapperProvider: javax.inject.Provider<ReminderDtoToModelMapper>
) : Factory<ReminderSummaryFetcher> {

    override fun get(): ReminderSummaryFetcher {
        return proxyProvideReminderListing(module, repositoryProvider.get(), mapperProvider.get())
    }

    companion object ReminderListingFactoryHelper {
        @JvmStatic
        fun create(
            module: ReminderModule,
            repositoryProvider: javax.inject.Provider<RemindersRepository>,
            mapperProvider: javax.inject.Provider<ReminderDtoToModelMapper>
        ): ReminderListingFactory {
            return ReminderListingFactory(module, repositoryProvider, mapperProvider)
        }

        fun proxyProvideReminderListing(
            module: ReminderModule,
            repository: RemindersRepository,
            mapper: ReminderDtoToModelMapper
        ): ReminderSummaryFetcher {
            return Preconditions.checkNotNull(module.provideReminderListing(repository, mapper), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
