/*
 * Screen state for one session's detail: heading, rows and loading flag.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

data class ActiveSessionDetailViewData(val title: String, val items: List<SessionListItem>, val isLoading: Boolean)
