/*
 * Screen state for the sessions list: heading, rows and a loading flag.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class ActiveSessionsViewData(val title: String, val items: List<SessionListItem>, val isLoading: Boolean)
