/*
 * Retrofit endpoint that fetches the dashboard from a relative path as a one-emission RxJava
 * Single.
 */
package com.zaltelor.mobile.dashboard.repository

import com.zaltelor.mobile.dashboard.repository.model.DashboardDto

import io.reactivex.Single

import retrofit2.http.GET

interface DashboardApi {
    @GET("mob/v2/mobile/dashboard")
    fun dashboardV2(): Single<DashboardDto>
}
