/*
 * Retrofit endpoints for the coaching hub, wrapped in RxJava types. Calls return a Single that
 * holds the parsed hub or category body, or a Completable when no body is read. Two calls attach a
 * CSRxAnalyticsTag to the request, which carries a route template with a placeholder rather than
 * the real id.
 */
package com.zaltelor.mobile.coaching.hub

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDetailDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubDto

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface CoachingHubApi {


    /**
     * The categoryId is put into the URL path, while the tag keeps the generic ":id" form.
     */
    @GET("mob/v1/coaching/hub/{categoryId}")
    fun getCoachingHubCategoryDetail(
        @Path(value = "categoryId")categoryId: String,
        @Tag context: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/coaching/hub/:id")
    ): Single<CoachingHubCategoryDetailDto>

    /**
     * Only the outcome matters here; no response body is parsed.
     */
    @POST("mob/v1/coaching/course/{courseId}/reset")
    fun resetCoachingCourse(
        @Path(value = "courseId")courseId: String,
        @Tag context: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/coaching/course/:CourseId/reset")
    ): Completable

    /**
     * This call carries no analytics tag, unlike the other two calls.
     */
    @GET("mob/v1/coaching/hub")
    fun getCoachingHub(): Single<CoachingHubDto>
}
