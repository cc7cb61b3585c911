/*
 * Sealed base for ConfirmAllSessionsEnd, MoveToSessionDetail and SessionsEndFailed, enabling
 * exhaustive when branches.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

sealed class SessionEvent
