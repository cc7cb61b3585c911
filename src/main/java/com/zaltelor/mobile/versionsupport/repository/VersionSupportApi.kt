/*
 * Retrofit GET that asks whether an app version is supported, passing platform, version and
 * tracking id as query parameters and emitting the parsed body once.
 */
package com.zaltelor.mobile.versionsupport.repository

import com.zaltelor.mobile.versionsupport.repository.dto.VersionSupportDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionSupportApi {

    @GET("mob/v1/mobile/security")
    fun getVersionSupport(
        @Query("system")
        platform: String,

        @Query("version")
        version: String,

        @Query("trackingId")
        trackingId: String
    ): Single<VersionSupportDto>
}
