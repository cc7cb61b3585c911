/*
 * Finds one reminder by loading the whole reminders list, picking the entry whose ID matches, and
 * mapping it to ReminderData.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.model.ReminderData
import io.reactivex.Single

class ReminderFetcherImpl(private val repository: RemindersRepository, private val mapper: ReminderDtoToModelMapper) : ReminderFetcher {

    override fun getById(reminderId: String): Single<ReminderData> {
        return repository.getRemindersList().map { dto ->
            val reminder = dto.reminders.single { it.id == reminderId }
            mapper.toReminderData(reminder)
        }
    }
}
