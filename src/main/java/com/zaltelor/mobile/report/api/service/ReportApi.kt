/*
 * Declares the Retrofit endpoints for the mobile report: the whole report, one insight's detail
 * and one content item. Each call returns an RxJava Single that emits the parsed response body or
 * an error.
 */
package com.zaltelor.mobile.report.api.service

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.report.dto.ReportContentDto
import com.zaltelor.mobile.report.dto.ReportDto
import com.zaltelor.mobile.report.dto.ReportInsightDetailDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface ReportApi {

    /**
     * Takes no arguments and passes no tag, unlike the two id-based calls below.
     */
    @GET("mob/v1/mobile/report")
    fun getReport(): Single<ReportDto>

    /**
     * insightId is substituted into the URL path, while the default tag carries the route with :id
     * in place of the real id, so callers normally omit it.
     */
    @GET("mob/v2/mobile/report/insight/{insightId}")
    fun getInsightDetail(@Path("insightId") insightId: String, @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v2/mobile/report/insight/:id")): Single<ReportInsightDetailDto>

    /**
     * dataId is sent as a query parameter alongside the path id; a null dataId leaves the query
     * parameter out.
     */
    @GET("mob/v1/mobile/report/content/{contentId}")
    fun getContent(@Path("contentId") contentId: String, @Query("dataId") dataId: String?, @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/mobile/report/content/:id")): Single<ReportContentDto>

}
