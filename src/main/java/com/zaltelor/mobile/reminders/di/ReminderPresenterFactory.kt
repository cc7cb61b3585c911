/*
 * Builds RemindersSetViewModel for Dagger out of five dependencies plus RemindersModule. The
 * constructor holds one Provider per dependency. Each get() resolves all five and hands them to
 * providePresenter, which calls provideRemindersSetPresenter and rejects a null result. Whether a
 * call returns a new instance or a shared one depends on the module method and on what the
 * Providers return.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.presentation.view.mapper.ApplyClicksMapper
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersSetViewModel
import com.zaltelor.mobile.reminders.usecase.ReminderCreator
import com.zaltelor.mobile.reminders.usecase.ReminderSummaryFetcher
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Parameter names do not follow their types; for example, repositoryProvider carries
 * ReminderAnalytics. Wiring goes by type and position, so keep that order when adding or changing
 * a dependency.
 */
class ReminderPresenterFactory(
    private val module: RemindersModule,
    private val coreProvider: Provider<ResourceProvider>,
    private val repositoryProvider: Provider<ReminderAnalytics>,
    private val displayerProvider: Provider<ApplyClicksMapper>,
    private val schedulerProvider: Provider<ReminderSummaryFetcher>,
    private val notifierProvider: Provider<ReminderCreator>
) : Factory<RemindersSetViewModel> {

    /**
     * Every Provider is read on each call, in declaration order, so any scoping comes from the
     * Providers themselves.
     */
    override fun get(): RemindersSetViewModel =
        providePresenter(
            module, coreProvider.get(), repositoryProvider.get(),
            displayerProvider.get(), schedulerProvider.get(),
            notifierProvider.get()
        )

    companion object {
        // Only stores the module and Providers; nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            module: RemindersModule,
            coreProvider: Provider<ResourceProvider>,
            repositoryProvider: Provider<ReminderAnalytics>,
            displayerProvider: Provider<ApplyClicksMapper>,
            schedulerProvider: Provider<ReminderSummaryFetcher>,
            notifierProvider: Provider<ReminderCreator>
        ): ReminderPresenterFactory =
            ReminderPresenterFactory(
                module, coreProvider, repositoryProvider,
                displayerProvider, schedulerProvider, notifierProvider
            )

        // Arguments go to provideRemindersSetPresenter by position, so their order must match that
        // method's parameter list. A null return throws NullPointerException with the message
        // below.
        fun providePresenter(
            module: RemindersModule,
            coreProvider: ResourceProvider,
            repositoryProvider: ReminderAnalytics,
            displayerProvider: ApplyClicksMapper,
            schedulerProvider: ReminderSummaryFetcher,
            notifierProvider: ReminderCreator
        ): RemindersSetViewModel =
            Preconditions.checkNotNull(
                module.provideRemindersSetPresenter(
                    coreProvider, repositoryProvider, displayerProvider,
                    schedulerProvider, notifierProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
