/*
 * Contract for reminder storage: it patches due dates, deletes reminders or apply clicks by id,
 * and loads the full list as Rx types.
 */
package com.zaltelor.mobile.reminders.api

import com.zaltelor.mobile.reminders.api.dto.ReminderDto
import com.zaltelor.mobile.reminders.api.dto.RemindersDto

import java.time.LocalDateTime

import io.reactivex.Completable
import io.reactivex.Single

interface RemindersRepository {
    fun patchReminderDueDate(reminderId: String, reminderDueDate: LocalDateTime): Single<ReminderDto>

    fun patchApplyClickDueDate(applyClickId: String, reminderDueDate: LocalDateTime): Single<ReminderDto>

    fun deleteReminder(reminderId: String): Completable

    fun deleteApplyClick(applyClickId: String): Completable

    /**
     * The default is true, so a call with no argument goes to the network instead of returning a
     * cached list.
     */
    fun getRemindersList(forceRefresh: Boolean = true): Single<RemindersDto>
}
