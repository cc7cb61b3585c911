/*
 * Two-button dialog texts for ending every session, emitted as a SessionEvent.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class ConfirmAllSessionsEnd(
  val title: String,
  val message: String,
  val positiveText: String,
  val negativeText: String
) : SessionEvent()
