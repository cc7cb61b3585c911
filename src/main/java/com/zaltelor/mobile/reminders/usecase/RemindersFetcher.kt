/*
 * Contract for loading all reminders data as one emission.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.model.RemindersData
import io.reactivex.Single

/**
 * Fetch all reminders data
 */
fun interface RemindersFetcher {
    fun execute(): Single<RemindersData>
}
