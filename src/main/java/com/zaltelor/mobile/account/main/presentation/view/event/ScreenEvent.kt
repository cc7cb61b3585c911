/*
 * Seven RowType singleton events with no data. Since they are sealed objects, they compare by
 * identity and a when over them needs no else.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class ScreenEvent : RowType() {
    object RetryEvent : ScreenEvent()
    object CancelEvent : ScreenEvent()
    object RefreshEvent : ScreenEvent()
    object CloseEvent : ScreenEvent()
    object ReloadEvent : ScreenEvent()
    object SubmitEvent : ScreenEvent()
    object DismissEvent : ScreenEvent()
}
