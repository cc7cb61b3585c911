/*
 * SessionEvent whose only data is the id of the chosen session.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class MoveToSessionDetail(val sessionId: String) : SessionEvent()
