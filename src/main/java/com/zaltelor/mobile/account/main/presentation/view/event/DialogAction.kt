/*
 * Dismiss and Confirm singleton actions, each usable as a RowType.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class DialogAction : RowType() {
    object Dismiss : DialogAction()
    object Confirm : DialogAction()
}
