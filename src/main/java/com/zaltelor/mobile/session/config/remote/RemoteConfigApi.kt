package com.zaltelor.mobile.session.config.remote

import com.zaltelor.mobile.session.config.model.SessionConfigDto
import j.b.y
import retrofit2.http.GET

/**
 * Retrofit endpoint returning the raw session config before it is mapped.
 */
interface RemoteConfigApi {
    @GET("/mob/v2/mobile/session-config")
    fun fetchConfig(): y<SessionConfigDto>
}
