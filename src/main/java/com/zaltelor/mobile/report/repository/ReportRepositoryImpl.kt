/*
 * Serves report data through RxJava Singles and keeps the last full report from ReportApi in one
 * in-memory field. getOverview either replays that report or fetches a new one on the IO scheduler
 * and stores it. Each report-derived lookup calls getOverview with the cache on, so it only hits
 * the network when nothing is cached. Content and insight detail always go straight to the API.
 */
package com.zaltelor.mobile.report.repository

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.api.service.ReportApi
import com.zaltelor.mobile.report.dto.AccountDto
import com.zaltelor.mobile.report.dto.AccountsDto
import com.zaltelor.mobile.report.dto.ReportContentDto
import com.zaltelor.mobile.report.dto.ReportDto
import com.zaltelor.mobile.report.dto.ReportInsightDetailDto
import com.zaltelor.mobile.report.dto.SearchesDto
import com.zaltelor.mobile.report.dto.SearchesGroupDto
import io.reactivex.Single

class ReportRepositoryImpl(
    private val api: ReportApi,
    private val schedulerProvider: SchedulerProvider,
    private val logger: Logger
) : ReportRepository {

    private var cachedReport: ReportDto? = null

    override fun hasCachedReport(): Boolean =
        cachedReport != null

    override fun clear() {
        cachedReport = null
    }

    override fun getOverview(useCache: Boolean): Single<ReportDto> {
        val cached = cachedReport
        // With useCache false the cache is bypassed, but it is still overwritten by the new
        // result.
        return if (useCache && cached != null) {
            Single.just(cached)
        } else {
            api.getReport()
                .subscribeOn(schedulerProvider.io())
                .doOnSuccess {
                    // Failed fetches leave the previously cached report untouched.
                    cachedReport = it
                }
                .doOnError { logger.logError("ReportRepositoryImpl", it.localizedMessage.orEmpty(), it) }
        }
    }

    override fun getSearchGroup(id: Long): Single<SearchesGroupDto> {
        return getOverview(useCache = true).flatMap {
            // Hard items come before soft ones, so if two items share a hash code the hard one
            // wins.
            val list = (it.searches?.hard?.items.orEmpty() + it.searches?.soft?.items.orEmpty())
            // Search items are identified by their hash code
            val group = list.firstOrNull { item -> item.hashCode().toLong() == id }
            // If no item's hash matches id, group!! throws inside flatMap and the Single fails
            // with NullPointerException.
            Single.just(group!!.group)
        }
    }

    override fun getAccounts(): Single<AccountsDto> {
        // RxJava 2 rejects null from map, so a report without accounts makes this Single fail.
        return getOverview(true).map { it.accounts }
    }

    override fun getSearches(): Single<SearchesDto> {
        return getOverview(true).map { it.searches!! }
    }

    override fun findAccount(accountId: String): Single<AccountDto> {
        return getOverview(true).map { matchAccount(it, accountId) }
    }

    override fun getContent(contentId: String, type: String?): Single<ReportContentDto> {
        return api.getContent(contentId, type).subscribeOn(schedulerProvider.io())
    }

    override fun getInsightDetail(insightId: String): Single<ReportInsightDetailDto> {
        return api.getInsightDetail(insightId).subscribeOn(schedulerProvider.io())
    }

    /**
     * Searches overview accounts first, then each category in listed order, and returns the first
     * id match. Every category except vehicleFinance uses !!, so a missing one throws
     * NullPointerException. If nothing matches, first throws NoSuchElementException.
     */
    private fun matchAccount(report: ReportDto, accountId: String): AccountDto {
        val category = report.accounts!!
        return listOf(
            report.overview!!.accounts!!.accounts,
            category.creditCards!!.accounts,
            category.currentAccounts!!.accounts,
            category.loans!!.accounts,
            category.mortgages!!.accounts,
            category.telecoms!!.accounts,
            category.utilities!!.accounts,
            category.other!!.accounts,
            category.vehicleFinance?.accounts
        ).filterNotNull().flatten().first { it.id == accountId }
    }
}
