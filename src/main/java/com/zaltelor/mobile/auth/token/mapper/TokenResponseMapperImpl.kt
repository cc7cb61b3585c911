/*
 * Converts a token response DTO into TokenData and requires both tokens. A null access or refresh
 * token throws DataMappingError, which TokenRefresher reports to analytics as a mapping failure.
 */
package com.zaltelor.mobile.auth.token.mapper

import com.zaltelor.mobile.auth.token.model.TokenData
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenResponseDto
import com.zaltelor.mobile.core.repository.util.DataMappingError

class TokenResponseMapperImpl : TokenResponseMapper {

    override fun mapTokenResponse(dto: TokenResponseDto): TokenData = TokenData(
        accessToken = dto.accessToken
            ?: throw DataMappingError("TokenResponseDto doesn't contain accessToken"),
        refreshToken = dto.refreshToken
            ?: throw DataMappingError("TokenResponseDto doesn't contain refreshToken.")
    )
}
