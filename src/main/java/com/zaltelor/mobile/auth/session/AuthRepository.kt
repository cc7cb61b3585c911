package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.prospect.CreateProspectBodyDto
import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenBodyDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenResponseDto
import j.b.b
import j.b.y

/**
 * Session storage and auth calls; the refresh token is cached in memory and persisted in secure
 * storage.
 */
interface AuthRepository {

    var sessionTime: Int

    fun getRefreshToken(): y<String>

    var accessToken: String?

    var useFingerprint: Boolean

    fun createProspect(createProspectBodyDto: CreateProspectBodyDto): y<CreateProspectResponseDto>

    fun requestToken(tokenBody: TokenBodyDto): y<TokenResponseDto>

    /**
     * Clears both the cached and the persisted refresh token.
     */
    fun clearRefreshToken(): b

    /**
     * Emits false instead of failing when the token cannot be persisted.
     */
    fun saveRefreshToken(value: String): y<Boolean>

    fun hasRefreshToken(): y<Boolean>
}
