/*
 * Turns a few HTTP status codes from a Retrofit response into domain exceptions and returns null
 * for every other code, so callers can fall back to their original error. Subclasses inherit
 * mapResponseError.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.authentication.domain.data.exception.ServiceUnavailableException
import com.zaltelor.mobile.authentication.domain.data.exception.UnrecoverableAuthorizationException
import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported
import retrofit2.Response

abstract class HttpErrorMapper {

  fun mapResponseError(response: Response<*>?): Throwable? {

    // A null response gives a null code, which falls through to else and yields null.
    return when (response?.code()) {
      UPGRADE_REQUIRED -> VersionNoLongerSupported()
      BAD_REQUEST -> UnrecoverableAuthorizationException(response)
      FORBIDDEN -> UnrecoverableAuthorizationException(response)
      SERVICE_UNAVAILABLE -> ServiceUnavailableException()
      else -> null
    }
  }

  companion object {
    private const val BAD_REQUEST = 400
    private const val FORBIDDEN = 403
    private const val UPGRADE_REQUIRED = 426
    private const val SERVICE_UNAVAILABLE = 503
  }
}
