/*
 * Contract for turning a raw token response DTO into the app's TokenData pair.
 */
package com.zaltelor.mobile.auth.token.mapper

import com.zaltelor.mobile.auth.token.model.TokenData
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenResponseDto

interface TokenResponseMapper {
    fun mapTokenResponse(tokenResponseDto: TokenResponseDto): TokenData
}
