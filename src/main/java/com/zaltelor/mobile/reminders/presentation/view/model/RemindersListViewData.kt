/*
 * Whole reminders screen state: a title, reminder rows and apply-click rows.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

data class RemindersListViewData(
    val remindersTitle: String,
    val remindersValues: RemindersValues,
    val applyClicksValues: ApplyClicksState,
)
