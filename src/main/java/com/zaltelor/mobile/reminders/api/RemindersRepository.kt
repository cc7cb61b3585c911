package com.zaltelor.mobile.reminders.api

import com.zaltelor.mobile.reminders.api.dto.ReminderDto
import com.zaltelor.mobile.reminders.api.dto.RemindersDto

import java.time.LocalDateTime

import j.b.b
import j.b.y

interface RemindersRepository {
    /**
     * The due date goes through the due-date mapper before it is sent.
     */
    fun patchReminderDueDate(reminderId: String, reminderDueDate: LocalDateTime): y<ReminderDto>

    fun patchApplyClickDueDate(applyClickId: String, reminderDueDate: LocalDateTime): y<ReminderDto>

    fun deleteReminder(reminderId: String): b

    fun deleteApplyClick(applyClickId: String): b

    /**
     * Callers that omit forceRefresh get true.
     */
    fun getRemindersList(forceRefresh: Boolean = true): y<RemindersDto>
}
