/*
 * A closed set of logout reasons. Only WrongCredentials carries data, which records whether this
 * was the last attempt.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

sealed class LogoutReason {
    object UserInitiated : LogoutReason()
    object SessionTimeout : LogoutReason()
    data class WrongCredentials(val isLastAttempt: Boolean) : LogoutReason()
}
