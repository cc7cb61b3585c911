/*
 * Declares how Dagger builds three presentation objects: the account detail view model, the
 * accounts list mapper and the accounts presenter. Each provider method builds a new instance from
 * its parameters and keeps no state. The mapper that provideStyleMapper returns has the same
 * AccountsListMapper type that provideOffersPresenter takes.
 */
package com.zaltelor.mobile.di.modules

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.accounts.presentation.list.AccountsPresenter
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.overview.accounts.AccountsRepository
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory
import com.zaltelor.mobile.report.account.presentation.detail.viewmodel.AccountDetailViewModel
import com.zaltelor.mobile.report.account.presentation.list.mapper.AccountsListMapper
import com.zaltelor.mobile.report.account.presentation.list.mapper.DefaultAccountsListMapper
import dagger.Module
import dagger.Provides

@Module
class PresenterModule {

    @Provides
    fun providePresenter(
        getProfileUseCase: com.zaltelor.mobile.report.domain.AccountDetailSource,
        mapper: OverviewViewDataFactory,
        reportAnalytics: com.zaltelor.mobile.report.analytics.ReportAnalytics,
        schedulerProvider: SchedulerProvider,
    ): AccountDetailViewModel {
        // The arguments are rearranged into the constructor's order, with the scheduler provider
        // moved from fourth place to second.
        return AccountDetailViewModel(getProfileUseCase, schedulerProvider, mapper, reportAnalytics)
    }

    @Provides
    fun provideStyleMapper(
        colorParser: ColorParser,
        densityHelper: DensityProvider,
    ): AccountsListMapper {
        // Returned under the AccountsListMapper type, so consumers such as provideOffersPresenter
        // depend only on that type and not on DefaultAccountsListMapper.
        return DefaultAccountsListMapper(colorParser, densityHelper)
    }

    @Provides
    fun provideOffersPresenter(
        mapper: AccountsListMapper,
        getAccountsUseCase: AccountsRepository,
        reportAnalytics: ReportAnalytics,
        getDismissedOffersCtaUseCase: DismissedOffersSource,
        setDismissedOffersCtaUseCase: DismissedOffersWriter,
    ): AccountsPresenter = AccountsPresenter(
        mapper,
        getAccountsUseCase,
        reportAnalytics,
        getDismissedOffersCtaUseCase,
        setDismissedOffersCtaUseCase,
    )
}
