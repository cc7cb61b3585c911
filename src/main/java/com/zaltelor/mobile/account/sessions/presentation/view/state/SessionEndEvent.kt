/*
 * Sealed base for ConfirmSessionEnd, SessionEndFailed and SessionEndDismissed, letting when
 * branches be exhaustive.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

sealed class SessionEndEvent
