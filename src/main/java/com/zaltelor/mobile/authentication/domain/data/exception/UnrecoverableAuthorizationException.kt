/*
 * Wraps a Retrofit response so callers can read its HTTP status code.
 */
package com.zaltelor.mobile.authentication.domain.data.exception

import retrofit2.Response

class UnrecoverableAuthorizationException(val response: Response<*>) : RuntimeException() {

    val responseCode: Int
        get() = response.code()
}
