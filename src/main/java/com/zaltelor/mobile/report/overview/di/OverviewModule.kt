/*
 * Dagger module binding AccountsRepository to AccountsRepositoryImpl, built from the
 * ReportRepository and ReportOverviewDataMapper that the graph supplies.
 */
package com.zaltelor.mobile.report.overview.di

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.overview.accounts.AccountsRepository
import com.zaltelor.mobile.report.overview.accounts.AccountsRepositoryImpl
import com.zaltelor.mobile.report.repository.ReportRepository
import dagger.Module
import dagger.Provides

@Module
class OverviewModule {

    /**
     * Unscoped, so each injection of AccountsRepository gets a new AccountsRepositoryImpl.
     */
    @Provides
    fun provideAccountsRepository(
        repository: ReportRepository,
        mapper: ReportOverviewDataMapper
    ): AccountsRepository = AccountsRepositoryImpl(repository, mapper)
}
