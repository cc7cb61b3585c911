/*
 * Navigation event that opens the set-reminder flow for an applyClickId.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

data class NavigateSetReminder(val applyClickId: String) : NavigationEvent()
