/*
 * Retrofit definition that fetches the session config as one GET response.
 */
package com.zaltelor.mobile.session.config.remote

import com.zaltelor.mobile.session.config.model.SessionConfigDto
import io.reactivex.Single
import retrofit2.http.GET

interface RemoteConfigApi {
    @GET("/mob/v2/mobile/session-config")
    fun fetchConfig(): Single<SessionConfigDto>
}
