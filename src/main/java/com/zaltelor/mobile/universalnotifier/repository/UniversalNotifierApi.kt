/*
 * Retrofit endpoint that GETs the universal banner, emitting the parsed response once or an error.
 */
package com.zaltelor.mobile.universalnotifier.repository

import com.zaltelor.mobile.universalnotifier.dto.UniversalNotifierDto

import io.reactivex.Single

import retrofit2.http.GET

interface UniversalNotifierApi {
  @GET("mob/v1/mobile/universal-banner")
  fun fetchBanner(): Single<UniversalNotifierDto>
}
