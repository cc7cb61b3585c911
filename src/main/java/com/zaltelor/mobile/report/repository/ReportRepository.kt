/*
 * Contract for reading report data as RxJava Singles. It covers a full report that can be served
 * from a cache, which hasCachedReport checks and clear drops. It also covers parts of that report
 * looked up by id, and content and insight detail fetched by their own ids.
 */
package com.zaltelor.mobile.report.repository

import com.zaltelor.mobile.report.dto.AccountDto
import com.zaltelor.mobile.report.dto.AccountsDto
import com.zaltelor.mobile.report.dto.ReportContentDto
import com.zaltelor.mobile.report.dto.ReportDto
import com.zaltelor.mobile.report.dto.ReportInsightDetailDto
import com.zaltelor.mobile.report.dto.SearchesDto
import com.zaltelor.mobile.report.dto.SearchesGroupDto
import io.reactivex.Single

interface ReportRepository {

    fun hasCachedReport(): Boolean

    fun clear()

    fun getOverview(useCache: Boolean): Single<ReportDto>

    fun getSearchGroup(id: Long): Single<SearchesGroupDto>

    fun getAccounts(): Single<AccountsDto>

    fun getSearches(): Single<SearchesDto>

    fun findAccount(accountId: String): Single<AccountDto>

    fun getContent(contentId: String, type: String?): Single<ReportContentDto>

    fun getInsightDetail(insightId: String): Single<ReportInsightDetailDto>

}
