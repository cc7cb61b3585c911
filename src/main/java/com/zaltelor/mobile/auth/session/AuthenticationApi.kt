/*
 * Retrofit endpoints for prospect creation and token requests; each POSTs its DTO as the body to a
 * path relative to the configured base URL and emits one decoded response or an error.
 */
package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.prospect.CreateProspectBodyDto
import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenBodyDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApi {

    @POST("mob/v1/prospect")
    fun createProspect(@Body body: CreateProspectBodyDto): Single<CreateProspectResponseDto>

    @POST("mob/v1/session/token")
    fun requestToken(@Body body: TokenBodyDto): Single<TokenResponseDto>
}
