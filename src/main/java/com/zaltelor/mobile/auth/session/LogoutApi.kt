/*
 * Retrofit logout call: a bodyless POST that completes on success or errors.
 */
package com.zaltelor.mobile.auth.session

import io.reactivex.Completable
import retrofit2.http.POST

interface LogoutApi {

    @POST("mob/v1/session/logout")
    fun logout(): Completable
}
