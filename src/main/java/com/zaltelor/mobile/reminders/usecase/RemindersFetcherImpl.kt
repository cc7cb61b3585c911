/*
 * Loads the full reminders list from the repository and converts the whole DTO to RemindersData in
 * one mapping step, with no filtering here.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.model.RemindersData
import io.reactivex.Single

class RemindersFetcherImpl(private val repository: RemindersRepository, private val mapper: ReminderDtoToModelMapper) : RemindersFetcher {

    override fun execute(): Single<RemindersData> {
        return repository.getRemindersList().map(mapper::toRemindersData)
    }
}
