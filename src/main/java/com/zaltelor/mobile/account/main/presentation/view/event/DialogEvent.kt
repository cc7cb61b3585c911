/*
 * Splits dialog traffic into user actions (confirm or cancel) and messages to show. Each message
 * carries its title, message and positive label as ready strings.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class DialogEvent {
    sealed class DialogAction : DialogEvent() {
        object ConfirmAction : DialogAction()
        object CancelAction : DialogAction()
    }

    sealed class DialogMessage : DialogEvent() {
        data class ShowErrorDialog(val title: String, val message: String, val positiveLabel: String) : DialogMessage()
        data class ShowEmailNotVerifiedDialog(val title: String, val message: String, val positiveLabel: String) : DialogMessage()
        data class ShowConfirmationDialog(val title: String, val message: String, val positiveLabel: String) : DialogMessage()
    }
}
