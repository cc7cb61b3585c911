/*
 * Retrofit endpoints that read the profile, send a partial profile update, and ask the server to
 * send user data. A Completable reports only success or failure, with no body.
 */
package com.zaltelor.mobile.profile.api

import com.zaltelor.mobile.profile.repository.model.AccountModelDto
import com.zaltelor.mobile.profile.repository.model.AccountPatchModelDto

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface ProfileAccountApi {

    @GET("mob/v1/profile")
    fun getProfile(): Single<AccountModelDto>

    @PATCH("mob/v1/profile")
    fun updateProfile(@Body account: AccountPatchModelDto): Completable

    @POST("mob/v1/profile/send-user-data")
    fun sendUserData(): Completable
}
