/*
 * Deletes a reminder by forwarding its ID to the repository and returns that Completable
 * unchanged.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import io.reactivex.Completable

class ReminderDeleterImpl(private val repository: RemindersRepository) : ReminderDeleter {

    override fun delete(reminderId: String): Completable =
        repository.deleteReminder(reminderId)
}
