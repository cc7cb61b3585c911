/*
 * Stateless singleton subtype of UpdateReminderViewState with no data; every use shares one
 * instance.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

object RemoveReminderDismissed : UpdateReminderViewState()
