/*
 * Declares the session store used by sign-in: persisted settings as properties, and token and
 * prospect work as Rx streams, where the refresh token is kept apart from the access token and can
 * be saved, queried, read and cleared.
 */
package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.prospect.CreateProspectBodyDto
import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenBodyDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenResponseDto
import io.reactivex.Completable
import io.reactivex.Single

interface AuthRepository {

    var sessionTime: Int

    fun getRefreshToken(): Single<String>

    var accessToken: String?

    var useFingerprint: Boolean

    fun createProspect(createProspectBodyDto: CreateProspectBodyDto): Single<CreateProspectResponseDto>

    fun requestToken(tokenBody: TokenBodyDto): Single<TokenResponseDto>

    fun clearRefreshToken(): Completable

    fun saveRefreshToken(value: String): Single<Boolean>

    fun hasRefreshToken(): Single<Boolean>
}
