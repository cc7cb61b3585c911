/*
 * Navigation event that opens the update flow for one reminderId.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

data class NavigateUpdateReminder(val reminderId: String) : NavigationEvent()
