/*
 * Supplies a RemindersListViewModel through Dagger's Factory interface. Each get() resolves the
 * five Provider fields and passes the values to RemindersModule.provideRemindersListPresenter. It
 * then rejects a null result. create builds the factory from the module and providers, and provide
 * does the same wiring from values that are already resolved.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.presentation.view.mapper.ScreenMapper
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.usecase.ReminderCanceller
import com.zaltelor.mobile.reminders.usecase.RemindersFetcher
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersListViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RemindersListPresenterFactory(
    private val module: RemindersModule,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val analyticsProvider: Provider<ReminderAnalytics>,
    private val remindersListViewMapperProvider: Provider<ScreenMapper>,
    private val getRemindersListUseCaseProvider: Provider<RemindersFetcher>,
    private val deleteApplyClickUseCaseProvider: Provider<ReminderCanceller>,
) : Factory<RemindersListViewModel> {
    /**
     * Resolves all five providers on each call, so whether the view model shares its dependencies
     * with other objects depends on how those providers are scoped.
     */
    override fun get(): RemindersListViewModel = provide(module, resourceProviderProvider.get(),
            analyticsProvider.get(), remindersListViewMapperProvider.get(),
            getRemindersListUseCaseProvider.get(), deleteApplyClickUseCaseProvider.get())

    companion object {
        // @JvmStatic lets Java call create on the class itself without going through Companion.
        @JvmStatic
        fun create(
            module: RemindersModule,
            resourceProviderProvider: Provider<ResourceProvider>,
            analyticsProvider: Provider<ReminderAnalytics>,
            remindersListViewMapperProvider: Provider<ScreenMapper>,
            getRemindersListUseCaseProvider: Provider<RemindersFetcher>,
            deleteApplyClickUseCaseProvider: Provider<ReminderCanceller>,
        ): RemindersListPresenterFactory = RemindersListPresenterFactory(module,
            resourceProviderProvider, analyticsProvider, remindersListViewMapperProvider,
            getRemindersListUseCaseProvider, deleteApplyClickUseCaseProvider)

        // Also usable without providers: given resolved values, it calls the module and throws
        // NullPointerException with the message shown if the module returns null.
        @JvmStatic
        fun provide(
            module: RemindersModule,
            resourceProvider: ResourceProvider,
            analytics: ReminderAnalytics,
            remindersListViewMapper: ScreenMapper,
            getRemindersListUseCase: RemindersFetcher,
            deleteApplyClickUseCase: ReminderCanceller,
        ): RemindersListViewModel =
                Preconditions.checkNotNull(module.provideRemindersListPresenter(resourceProvider,
                analytics, remindersListViewMapper, getRemindersListUseCase,
                deleteApplyClickUseCase), "Cannot return null from a non-@Nullable @Provides method")
    }
}
