/*
 * Retry and Dismiss singleton actions, each usable as a RowType.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class AccountAction : RowType() {
    object Retry : AccountAction()
    object Dismiss : AccountAction()
}
