/*
 * Stateless singleton subtype of UpdateReminderViewState; every use shares one instance.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

object RemoveReminderCancelled : UpdateReminderViewState()
