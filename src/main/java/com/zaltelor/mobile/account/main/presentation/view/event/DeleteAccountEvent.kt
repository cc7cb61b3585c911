/*
 * Seven singleton events of the delete-account flow, each also a RowType. The sealed base means a
 * when over DeleteAccountEvent must handle all seven or use else.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class DeleteAccountEvent : RowType() {
    object Opened : DeleteAccountEvent()
    object Cancelled : DeleteAccountEvent()
    object Confirmed : DeleteAccountEvent()
    object Failed : DeleteAccountEvent()
    object Succeeded : DeleteAccountEvent()
    object Submitted : DeleteAccountEvent()
    object Closed : DeleteAccountEvent()
}
