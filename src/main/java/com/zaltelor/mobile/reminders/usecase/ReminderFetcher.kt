package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.model.ReminderData
import io.reactivex.Single

/**
 * Fetch a specific reminder
 */
fun interface ReminderFetcher {
    /**
     * @param reminderId ID of reminder to be fetched
     */
    fun getById(reminderId: String): Single<ReminderData>
}
