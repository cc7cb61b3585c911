/*
 * One-button failure dialog texts emitted as a SessionEndEvent, not a SessionEvent.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class SessionEndFailed(
  val title: String,
  val message: String,
  val positiveText: String
) : SessionEndEvent()
