/*
 * Tells Dagger how to build the reminders feature's analytics, three mappers and three view
 * models, each as a fresh object wrapping its arguments. Mapper methods take only a
 * ResourceProvider. Each view model method takes the ResourceProvider, the ReminderAnalytics, its
 * matching mapper and one to three use cases, and passes them by name. None of the methods is
 * scoped, so Dagger calls them again on every request.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.presentation.view.mapper.ApplyClicksMapper
import com.zaltelor.mobile.reminders.presentation.view.mapper.ApplyClicksMapperImpl
import com.zaltelor.mobile.reminders.presentation.view.mapper.ScreenMapper
import com.zaltelor.mobile.reminders.presentation.view.mapper.ScreenMapperImpl
import com.zaltelor.mobile.reminders.presentation.view.mapper.UpdateMapper
import com.zaltelor.mobile.reminders.presentation.view.mapper.UpdateMapperImpl
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.analytics.ReminderAnalyticsImpl
import com.zaltelor.mobile.reminders.usecase.ReminderCanceller
import com.zaltelor.mobile.reminders.usecase.ReminderCreator
import com.zaltelor.mobile.reminders.usecase.ReminderDeleter
import com.zaltelor.mobile.reminders.usecase.ReminderFetcher
import com.zaltelor.mobile.reminders.usecase.ReminderSummaryFetcher
import com.zaltelor.mobile.reminders.usecase.ReminderUpdater
import com.zaltelor.mobile.reminders.usecase.RemindersFetcher
import com.zaltelor.mobile.reminders.presentation.viewmodel.ReminderUpdateViewModel
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersListViewModel
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersSetViewModel
import dagger.Module
import dagger.Provides

/**
 * No method here binds ResourceProvider, SegmentWrapper or any use case type, so the component
 * using this module must bind them or the graph fails to compile.
 */
@Module
class RemindersModule {

    /**
     * Wraps the SegmentWrapper in ReminderAnalyticsImpl; every view model method below depends on
     * the ReminderAnalytics bound here.
     */
    @Provides
    fun provideAnalytics(
        segment: SegmentWrapper
    ): ReminderAnalytics =
        ReminderAnalyticsImpl(segment)

    /**
     * The ScreenMapper bound here is the one provideRemindersListPresenter receives.
     */
    @Provides
    fun provideRemindersListViewMapper(
        resourceProvider: ResourceProvider
    ): ScreenMapper = ScreenMapperImpl(resourceProvider)

    /**
     * Despite its name, this returns RemindersListViewModel. Named arguments keep each value on
     * the intended parameter even if the constructor's order changes.
     */
    @Provides
    fun provideRemindersListPresenter(
        resourceProvider: ResourceProvider,
        analytics: ReminderAnalytics,
        remindersListViewMapper: ScreenMapper,
        getRemindersListUseCase: RemindersFetcher,
        deleteApplyClickUseCase: ReminderCanceller
    ): RemindersListViewModel = RemindersListViewModel(
        resourceProvider = resourceProvider,
        analytics = analytics,
        remindersListViewMapper = remindersListViewMapper,
        getRemindersListUseCase = getRemindersListUseCase,
        deleteApplyClickUseCase = deleteApplyClickUseCase
    )

    /**
     * The ApplyClicksMapper bound here is what provideRemindersSetPresenter receives as
     * remindersSetViewMapper.
     */
    @Provides
    fun provideRemindersSetViewMapper(
        resourceProvider: ResourceProvider
    ): ApplyClicksMapper = ApplyClicksMapperImpl(resourceProvider)

    /**
     * Wires the summary fetcher and creator into RemindersSetViewModel; unlike the list view
     * model, it gets no canceller.
     */
    @Provides
    fun provideRemindersSetPresenter(
        resourceProvider: ResourceProvider,
        analytics: ReminderAnalytics,
        remindersSetViewMapper: ApplyClicksMapper,
        getApplyClickUseCase: ReminderSummaryFetcher,
        createReminderUseCase: ReminderCreator
    ): RemindersSetViewModel = RemindersSetViewModel(
        resourceProvider = resourceProvider,
        analytics = analytics,
        remindersSetViewMapper = remindersSetViewMapper,
        getApplyClickUseCase = getApplyClickUseCase,
        createReminderUseCase = createReminderUseCase
    )

    /**
     * The UpdateMapper bound here is what provideRemindersUpdatePresenter receives.
     */
    @Provides
    fun provideRemindersUpdateViewMapper(
        resourceProvider: ResourceProvider
    ): UpdateMapper = UpdateMapperImpl(resourceProvider)

    /**
     * Only this view model takes three use cases, ReminderFetcher, ReminderUpdater and
     * ReminderDeleter, each passed by name.
     */
    @Provides
    fun provideRemindersUpdatePresenter(
        resourceProvider: ResourceProvider,
        analytics: ReminderAnalytics,
        remindersUpdateViewMapper: UpdateMapper,
        getReminderUseCase: ReminderFetcher,
        updateReminderUseCase: ReminderUpdater,
        deleteReminderUseCase: ReminderDeleter
    ): ReminderUpdateViewModel = ReminderUpdateViewModel(
        resourceProvider = resourceProvider,
        analytics = analytics,
        remindersUpdateViewMapper = remindersUpdateViewMapper,
        getReminderUseCase = getReminderUseCase,
        updateReminderUseCase = updateReminderUseCase,
        deleteReminderUseCase = deleteReminderUseCase
    )
}
