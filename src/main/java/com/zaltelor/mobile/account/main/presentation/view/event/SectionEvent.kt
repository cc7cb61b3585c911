/*
 * Seven stateless section events as RowType objects; a when over SectionEvent must handle each one
 * or use else.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class SectionEvent : RowType() {
    object Dismissed : SectionEvent()
    object Opened : SectionEvent()
    object Closed : SectionEvent()
    object Refreshed : SectionEvent()
    object Expanded : SectionEvent()
    object Collapsed : SectionEvent()
    object Tapped : SectionEvent()
}
