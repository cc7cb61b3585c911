/*
 * Two RowType singleton events with no data, matchable exhaustively in a when.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class SectionEvent2 : RowType() {
    object BackEvent : SectionEvent2()
    object HomeEvent : SectionEvent2()
}
