/*
 * Two-button dialog texts for ending one session, emitted as a SessionEndEvent.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class ConfirmSessionEnd(
  val title: String,
  val message: String,
  val positiveText: String,
  val negativeText: String
) : SessionEndEvent()
