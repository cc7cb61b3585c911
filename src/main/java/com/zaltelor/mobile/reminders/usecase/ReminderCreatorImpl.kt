/*
 * Creates a reminder by patching the apply click's due date through the repository, then
 * converting the returned DTO to ReminderData.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.model.ReminderData
import io.reactivex.Single
import java.time.LocalDateTime

class ReminderCreatorImpl(private val repository: RemindersRepository, private val mapper: ReminderDtoToModelMapper) : ReminderCreator {

    /**
     * Mapping runs only after the patch succeeds; a repository error skips it and goes straight to
     * the subscriber.
     */
    override fun create(applyClickId: String, reminderDueDate: LocalDateTime): Single<ReminderData> =
        repository.patchApplyClickDueDate(applyClickId, reminderDueDate)
            .map(mapper::toReminderData)

}
