/*
 * Stateless singleton subtype of CreateReminderViewState; every use shares one instance.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

object CreateReminderDismissed : CreateReminderViewState()
