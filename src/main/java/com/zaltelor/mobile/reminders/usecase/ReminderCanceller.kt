/*
 * Contract for cancelling by apply-click ID, signalling only completion or error.
 */
package com.zaltelor.mobile.reminders.usecase

import io.reactivex.Completable

interface ReminderCanceller {
    fun cancel(applyClickId: String): Completable
}
