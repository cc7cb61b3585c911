/*
 * Submit and Cancel singleton actions, each usable as a RowType.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class ChangePasswordAction : RowType() {
    object Submit : ChangePasswordAction()

    object Cancel : ChangePasswordAction()

}
