/*
 * Lifecycle events for login, session resume, reauthentication and logout. Failure calls take a
 * nullable error, which the tracking implementation may also send to crash reporting.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

interface AuthFlowDevAnalytics {

    fun trackLoginFailure()

    fun trackReauthenticationSuccess()

    fun trackResumeSessionSuccess()

    fun trackResumeSessionFailure(error: Throwable?)

    fun trackLogout(origin: String)

    fun trackReauthenticationFailure(error: Throwable?)

    fun trackReauthenticationStart()

    fun trackResumeSessionStart()
}
