/*
 * Turns each auth error callback into one tracker call, with a fixed step name equal to the method
 * name minus its track prefix. Most calls pass the error as e, and the tracker derives the
 * exception message and class from it. The two response-error calls build a property map instead.
 * ForcedLogout sends its code as a property. No call here reaches the crash reporter.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

import com.zaltelor.mobile.core.repository.util.DataMappingError
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException

@Suppress("TooManyFunctions")
class TrackingAuthErrorDevAnalytics(
    private val tracker: AnalyticsTracker,
) : AuthErrorDevAnalytics,
    AnalyticsTracker by tracker {

    override fun trackRefreshTokenDataMappingError(error: DataMappingError) {
        track("RefreshTokenDataMappingError", e = error)
    }

    override fun trackRefreshTokenResponseError(responseCode: Int?, message: String?) {
        // responseCode is interpolated, so a null code becomes the text "null" rather than being
        // omitted. message is added only when non-null. For example, code 401 with no message
        // gives {responseCode=401}.
        val eventProperties = mutableMapOf(
            "responseCode" to "$responseCode"
        ).also { map ->
            message?.let { map["message"] = it }
        }
        track("RefreshTokenResponseError", map = eventProperties)
    }

    override fun trackNavigateToForceLogoutError(error: Throwable?) {
        track("NavigateToForceLogoutError", e = error)
    }

    /**
     * Only the step is sent; this case has no error or properties.
     */
    override fun trackMissingRefreshToken() {
        track("MissingRefreshToken")
    }

    override fun trackRevokeUserAccessError(error: Throwable) {
        track("RevokeUserAccessError", e = error)
    }

    override fun trackFetchingRefreshTokenError(error: Throwable) {
        track("FetchingRefreshTokenError", e = error)
    }

    override fun trackGetRefreshTokenFromDiskError(error: Throwable) {
        track("GetRefreshTokenFromDiskError", e = error)
    }

    override fun trackUSAsciiUnsupported(error: UnsupportedEncodingException) {
        track("USAsciiUnsupported", e = error)
    }

    override fun trackRefreshTokenUnknownError(error: Throwable) {
        track("RefreshTokenUnknownError", e = error)
    }

    override fun trackStoreTokenError(error: Throwable) {
        track("StoreTokenError", e = error)
    }

    /**
     * The map is passed positionally and no error is attached, so e stays null.
     */
    override fun trackForcedLogout(responseCode: Int) {
        track("ForcedLogout", mapOf("responseCode" to "$responseCode"))
    }

    override fun trackAuthoriseUnknownError(error: Throwable) {
        track("AuthoriseUnknownError", e = error)
    }

    override fun trackAuthoriseResponseError(responseCode: Int?, message: String?) {
        // Builds the map the same way as the refresh variant, so the two must change together if
        // the keys change.
        val eventProperties = mutableMapOf(
            "responseCode" to "$responseCode"
        ).also { map ->
            message?.let { map["message"] = it }
        }
        track("AuthoriseResponseError", map = eventProperties)
    }

    override fun trackAuthoriseDataMappingError(error: DataMappingError) {
        track("AuthoriseDataMappingError", e = error)
    }

    override fun trackRemoveTokenFromStorageError(error: Throwable) {
        track("RemoveTokenFromStorageError", e = error)
    }

    override fun trackSha256Unsupported(error: NoSuchAlgorithmException) {
        track("Sha256Unsupported", e = error)
    }

    override fun trackLogoutError(error: Throwable) {
        track("LogoutError", e = error)
    }
}
