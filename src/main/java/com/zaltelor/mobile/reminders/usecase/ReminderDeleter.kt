package com.zaltelor.mobile.reminders.usecase

import io.reactivex.Completable

/**
 * Delete a specific reminder
 */
fun interface ReminderDeleter {
    /**
     * @param reminderId ID of reminder to be deleted
     */
    fun delete(reminderId: String): Completable
}
