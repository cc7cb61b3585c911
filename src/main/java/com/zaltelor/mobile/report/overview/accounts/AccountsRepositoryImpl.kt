/*
 * Fetches account DTOs from ReportRepository and converts the emitted DTO to AccountsData through
 * ReportOverviewDataMapper.
 */
package com.zaltelor.mobile.report.overview.accounts

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.creditreport.model.AccountsData
import com.zaltelor.mobile.report.repository.ReportRepository
import io.reactivex.Single

class AccountsRepositoryImpl(
    private val repository: ReportRepository,
    private val mapper: ReportOverviewDataMapper
) : AccountsRepository {

    override fun getAccounts(): Single<AccountsData> {
        // Repository errors pass through unchanged, and an exception thrown inside the mapper
        // becomes an error of the returned Single.
        return repository.getAccounts()
            .map { dto -> mapper.dtoToAccounts(dto) }
    }
}
