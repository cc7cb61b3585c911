/*
 * Builds an AccountDetailViewModel for Dagger. get pulls the account detail source, the view data
 * factory, the analytics object and the scheduler provider from their Providers. It passes them to
 * PresenterModule.providePresenter through the companion helper, which rejects a null result. Only
 * the module and the Providers are stored, so every get call resolves them again and returns a new
 * view model built by the module.
 */
package com.zaltelor.mobile.di.modules

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.account.presentation.detail.viewmodel.AccountDetailViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * schedulerProviderProvider yields the SchedulerProvider itself. It is fourth here but second in
 * the view model's constructor, and the module does that reordering.
 */
class ProfilePresenterFactory(
    private val module: PresenterModule,
    private val profileUseCaseProvider: Provider<com.zaltelor.mobile.report.domain.AccountDetailSource>,
    private val mapperProvider: Provider<OverviewViewDataFactory>,
    private val reportAnalyticsProvider: Provider<ReportAnalytics>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<AccountDetailViewModel> {
    override fun get(): AccountDetailViewModel {
        return providePresenter(
            module, profileUseCaseProvider.get(), mapperProvider.get(),
            reportAnalyticsProvider.get(), schedulerProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: PresenterModule,
            profileUseCaseProvider: Provider<com.zaltelor.mobile.report.domain.AccountDetailSource>,
            mapperProvider: Provider<OverviewViewDataFactory>,
            reportAnalyticsProvider: Provider<ReportAnalytics>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): ProfilePresenterFactory {
            return ProfilePresenterFactory(
                module, profileUseCaseProvider, mapperProvider,
                reportAnalyticsProvider, schedulerProviderProvider
            )
        }

        /**
         * Takes its arguments in the module method's order (source, factory, analytics,
         * scheduler), not in the view model constructor's order.
         */
        fun providePresenter(
            module: PresenterModule,
            getProfileUseCase: com.zaltelor.mobile.report.domain.AccountDetailSource,
            mapper: OverviewViewDataFactory,
            reportAnalytics: ReportAnalytics,
            schedulerProvider: SchedulerProvider
        ): AccountDetailViewModel {
            val providePresenter = module.providePresenter(
                getProfileUseCase, mapper, reportAnalytics, schedulerProvider
            )
            // Fails with this message instead of returning null if the module yields no view
            // model.
            Preconditions.checkNotNull(
                providePresenter,
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return providePresenter
        }
    }
}
