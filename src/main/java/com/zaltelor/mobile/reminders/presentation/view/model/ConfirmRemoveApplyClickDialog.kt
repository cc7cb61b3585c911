/*
 * Navigation event carrying the texts for a remove confirmation dialog, keyed by applyClickId.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

data class ConfirmRemoveApplyClickDialog(
    val applyClickId: String,
    val title: String,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String
) : NavigationEvent()
