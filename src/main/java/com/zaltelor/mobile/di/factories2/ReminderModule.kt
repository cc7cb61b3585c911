/*
 * Dagger module that binds the reminder API, mappers, repository and use cases. The Retrofit
 * instance tagged @UserScopedMobileApi yields RemindersApi, which RemindersRepositoryImpl combines
 * with the scheduler provider and ReminderDueDateMapper. That repository, usually paired with
 * ReminderDtoToModelMapper, then feeds each use case implementation. No method carries a scope
 * annotation, so each request gets a new object.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.reminders.api.RemindersApi
import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.api.RemindersRepositoryImpl
import com.zaltelor.mobile.reminders.api.mapper.ReminderDueDateMapper
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.usecase.ReminderCancellerImpl
import com.zaltelor.mobile.reminders.usecase.ReminderCanceller
import com.zaltelor.mobile.reminders.usecase.ReminderCreator
import com.zaltelor.mobile.reminders.usecase.ReminderCreatorImpl
import com.zaltelor.mobile.reminders.usecase.ReminderDeleter
import com.zaltelor.mobile.reminders.usecase.ReminderDeleterImpl
import com.zaltelor.mobile.reminders.usecase.ReminderFetcher
import com.zaltelor.mobile.reminders.usecase.ReminderFetcherImpl
import com.zaltelor.mobile.reminders.usecase.ReminderSummaryFetcher
import com.zaltelor.mobile.reminders.usecase.ReminderSummaryFetcherImpl
import com.zaltelor.mobile.reminders.usecase.ReminderUpdater
import com.zaltelor.mobile.reminders.usecase.ReminderUpdaterImpl
import com.zaltelor.mobile.reminders.usecase.RemindersFetcher
import com.zaltelor.mobile.reminders.usecase.RemindersFetcherImpl

import java.time.ZoneOffset

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ReminderModule {
    /**
     * Supplies ReminderCreator, and ReminderRepositoryFactory reaches it through
     * proxyProvideReminderRepository.
     */
    @Provides
    fun provideReminderRepository(
        repository: RemindersRepository,
        mapper: ReminderDtoToModelMapper
    ): ReminderCreator =
        ReminderCreatorImpl(repository, mapper)

    /**
     * ReminderDetailsFactory calls this to supply ReminderCanceller.
     */
    @Provides
    fun provideReminderDetails(repository: RemindersRepository): ReminderCanceller = ReminderCancellerImpl(repository)

    /**
     * ReminderAlertsFactory calls this to supply ReminderDeleter.
     */
    @Provides
    fun provideReminderAlerts(repository: RemindersRepository): ReminderDeleter = ReminderDeleterImpl(repository)

    /**
     * ReminderListingFactory calls this, passing the repository and domain mapper.
     */
    @Provides
    fun provideReminderListing(
        repository: RemindersRepository,
        mapper: ReminderDtoToModelMapper
    ): ReminderSummaryFetcher =
        ReminderSummaryFetcherImpl(repository, mapper)

    @Provides
    fun provideReminderUpdates(repository: RemindersRepository, mapper: ReminderDtoToModelMapper): ReminderFetcher =
        ReminderFetcherImpl(repository, mapper)

    @Provides
    fun provideReminderActions(repository: RemindersRepository, mapper: ReminderDtoToModelMapper): RemindersFetcher =
        RemindersFetcherImpl(repository, mapper)

    // API
    @Provides
    fun provideRemindersApi(@UserScopedMobileApi retrofit: Retrofit): RemindersApi = retrofit.create(RemindersApi::class.java)

    /**
     * ZoneOffset.systemDefault resolves to ZoneId.systemDefault, so the mapper gets the device
     * time zone as it stands when this provider runs. A later zone change reaches only mappers
     * built after it.
     */
    @Provides
    fun provideDtoMapper() = ReminderDueDateMapper(ZoneOffset.systemDefault())

    /**
     * Reads the zone the same way, so both mappers agree when they are built under the same zone
     * setting.
     */
    @Provides
    fun provideDomainMapper() = ReminderDtoToModelMapper(ZoneOffset.systemDefault())

    // Repository
    @Provides
    fun provideRemindersRepository(
        remindersApi: RemindersApi,
        schedulerProvider: SchedulerProvider,
        remindersDtoMapper: ReminderDueDateMapper
    ): RemindersRepository =
        RemindersRepositoryImpl(remindersApi, schedulerProvider, remindersDtoMapper)

    /**
     * Supplies ReminderUpdater from the same repository and domain mapper that the fetchers take.
     */
    @Provides
    fun providePresenter(
        repository: RemindersRepository,
        mapper: ReminderDtoToModelMapper
    ): ReminderUpdater = ReminderUpdaterImpl(repository, mapper)
}
