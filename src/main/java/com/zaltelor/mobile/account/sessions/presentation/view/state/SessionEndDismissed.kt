/*
 * Singleton SessionEndEvent that carries no data; one shared instance is reused.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

object SessionEndDismissed : SessionEndEvent()
