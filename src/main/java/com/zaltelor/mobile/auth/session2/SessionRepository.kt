/*
 * Reads and replaces the current access token used to authorize requests.
 */
package com.zaltelor.mobile.auth.session2

interface SessionRepository {

    fun getAccessToken(): String

    fun setAccessToken(newToken: String)
}
