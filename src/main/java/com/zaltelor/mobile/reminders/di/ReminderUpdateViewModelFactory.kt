/*
 * Builds ReminderUpdateViewModel for Dagger from six dependencies and RemindersModule. These
 * include an UpdateMapper (the type that ReminderListViewFactory produces) and the fetch, update
 * and delete use cases. Each get() resolves every Provider once and passes the values to
 * provideUpdateViewModel. That method calls provideRemindersUpdatePresenter and turns a null
 * result into an exception.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.presentation.view.mapper.UpdateMapper
import com.zaltelor.mobile.reminders.presentation.viewmodel.ReminderUpdateViewModel
import com.zaltelor.mobile.reminders.usecase.ReminderDeleter
import com.zaltelor.mobile.reminders.usecase.ReminderFetcher
import com.zaltelor.mobile.reminders.usecase.ReminderUpdater
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Some names do not match their types: analyticsProvider holds ReminderUpdater and updaterProvider
 * holds ReminderDeleter. Go by the type when changing the wiring.
 */
class ReminderUpdateViewModelFactory(
    private val module: RemindersModule,
    private val coreProvider: Provider<ResourceProvider>,
    private val repositoryProvider: Provider<ReminderAnalytics>,
    private val listViewProvider: Provider<UpdateMapper>,
    private val setStoreProvider: Provider<ReminderFetcher>,
    private val analyticsProvider: Provider<ReminderUpdater>,
    private val updaterProvider: Provider<ReminderDeleter>
) : Factory<ReminderUpdateViewModel> {

    /**
     * Each call reads all six Providers again, so instance sharing is decided by the Providers and
     * by the module method, not here.
     */
    override fun get(): ReminderUpdateViewModel =
        provideUpdateViewModel(
            module, coreProvider.get(), repositoryProvider.get(),
            listViewProvider.get(), setStoreProvider.get(),
            analyticsProvider.get(), updaterProvider.get()
        )

    companion object {
        // Stores the Providers without calling them; resolving is deferred to get().
        @JvmStatic
        fun create(
            module: RemindersModule,
            coreProvider: Provider<ResourceProvider>,
            repositoryProvider: Provider<ReminderAnalytics>,
            listViewProvider: Provider<UpdateMapper>,
            setStoreProvider: Provider<ReminderFetcher>,
            analyticsProvider: Provider<ReminderUpdater>,
            updaterProvider: Provider<ReminderDeleter>
        ): ReminderUpdateViewModelFactory =
            ReminderUpdateViewModelFactory(
                module, coreProvider, repositoryProvider, listViewProvider,
                setStoreProvider, analyticsProvider, updaterProvider
            )

        // Values go to provideRemindersUpdatePresenter by position, so reordering these parameters
        // would pass the wrong objects. A null return throws NullPointerException.
        fun provideUpdateViewModel(
            module: RemindersModule,
            coreProvider: ResourceProvider,
            repositoryProvider: ReminderAnalytics,
            listViewProvider: UpdateMapper,
            setStoreProvider: ReminderFetcher,
            analyticsProvider: ReminderUpdater,
            updaterProvider: ReminderDeleter
        ): ReminderUpdateViewModel =
            Preconditions.checkNotNull(
                module.provideRemindersUpdatePresenter(
                    coreProvider, repositoryProvider, listViewProvider, setStoreProvider,
                    analyticsProvider, updaterProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
