/*
 * Declares the contract for turning one stored reminder into the view data of the reminder-update
 * screen.
 */
package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.reminders.model.ReminderData
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemindersUpdateViewData

interface UpdateMapper {
    fun map(data: ReminderData): RemindersUpdateViewData
}
