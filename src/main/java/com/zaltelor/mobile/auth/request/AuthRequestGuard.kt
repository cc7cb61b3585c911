/*
 * Two-step contract: prepare a request before sending, then return a retry request or null.
 */
package com.zaltelor.mobile.auth.request

import okhttp3.Request
import okhttp3.Response

interface AuthRequestGuard {

    fun prepareRequest(originalRequest: Request): Request

    fun authenticateRetry(originalRequest: Request, response: Response): Request?
}
