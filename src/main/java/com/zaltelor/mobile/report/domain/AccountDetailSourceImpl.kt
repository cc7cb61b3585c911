/*
 * Loads a single account by id from the report repository and maps the repository result into
 * AccountItemData through the shared report mapper.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.creditreport.model.AccountItemData
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import io.reactivex.Single

class AccountDetailSourceImpl(
    private val repository: ReportRepository,
    private val schedulerProvider: SchedulerProvider,
    private val mapper: ReportOverviewDataMapper
) : AccountDetailSource {

    override fun loadAccount(accountId: String): Single<AccountItemData> {
        // findAccount is called on the caller's thread, but subscribeOn moves the subscription,
        // and with it the mapping, onto the computation scheduler unless the upstream switches
        // threads.
        return repository.findAccount(accountId)
            .map(mapper::dtoToAccount)
            .subscribeOn(schedulerProvider.computation())
    }
}
