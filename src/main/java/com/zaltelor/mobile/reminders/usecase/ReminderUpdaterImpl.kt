/*
 * Updates a reminder's due date through the repository's patch call and maps the returned DTO to
 * ReminderData; repository errors pass through without mapping.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.model.ReminderData
import io.reactivex.Single
import java.time.LocalDateTime

class ReminderUpdaterImpl(
    private val repository: RemindersRepository,
    private val mapper: ReminderDtoToModelMapper
) : ReminderUpdater {

    override fun update(reminderId: String, reminderDueDate: LocalDateTime): Single<ReminderData> =
        repository.patchReminderDueDate(reminderId, reminderDueDate)
            .map(mapper::toReminderData)

}
