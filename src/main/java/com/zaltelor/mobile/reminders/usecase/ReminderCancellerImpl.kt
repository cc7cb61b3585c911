/*
 * Cancels by forwarding the ID to the repository's apply-click deletion and returns its
 * Completable unchanged.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import io.reactivex.Completable

class ReminderCancellerImpl(private val repository: RemindersRepository) : ReminderCanceller {

    override fun cancel(applyClickId: String): Completable = repository.deleteApplyClick(applyClickId)
}
