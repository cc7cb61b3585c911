/*
 * Declares one reporting call per auth failure point: token refresh, authorisation, token storage
 * and removal, logout, and encoding or hashing setup. The tracking implementation maps each call
 * to its own step name. Most calls take the caught Throwable. The two response-error calls take a
 * nullable code and message instead.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

import com.zaltelor.mobile.core.repository.util.DataMappingError
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException

@Suppress("TooManyFunctions")
interface AuthErrorDevAnalytics {

    fun trackRefreshTokenDataMappingError(error: DataMappingError)

    /**
     * The tracking implementation still sends a null responseCode, as the text "null".
     */
    fun trackRefreshTokenResponseError(
        responseCode: Int?,
        message: String?,
    )

    fun trackNavigateToForceLogoutError(error: Throwable?)

    fun trackMissingRefreshToken()

    fun trackRevokeUserAccessError(error: Throwable)

    fun trackFetchingRefreshTokenError(error: Throwable)

    fun trackGetRefreshTokenFromDiskError(error: Throwable)

    fun trackUSAsciiUnsupported(error: UnsupportedEncodingException)

    fun trackRefreshTokenUnknownError(error: Throwable)

    fun trackStoreTokenError(error: Throwable)

    /**
     * Unlike the response-error calls, the code here is non-null, so the tracked value is always a
     * number.
     */
    fun trackForcedLogout(responseCode: Int)

    fun trackAuthoriseUnknownError(error: Throwable)

    fun trackAuthoriseResponseError(
        responseCode: Int?,
        message: String?,
    )

    fun trackAuthoriseDataMappingError(error: DataMappingError)

    fun trackRemoveTokenFromStorageError(error: Throwable)

    fun trackSha256Unsupported(error: NoSuchAlgorithmException)

    fun trackLogoutError(error: Throwable)
}
