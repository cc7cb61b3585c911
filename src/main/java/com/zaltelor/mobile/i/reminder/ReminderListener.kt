/*
 * Receives a ReminderChoice when it is selected and when it is cleared.
 */
package com.zaltelor.mobile.i.reminder

interface ReminderListener {
    fun onChoiceSelected(reminderChoice: ReminderChoice)

    fun onChoiceCleared(reminderChoice: ReminderChoice)
}
