/*
 * One-button failure dialog texts, emitted as a SessionEvent rather than a SessionEndEvent.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class SessionsEndFailed(
  val title: String,
  val message: String,
  val positiveText: String
) : SessionEvent()
