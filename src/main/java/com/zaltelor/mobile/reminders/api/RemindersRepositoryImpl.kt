/*
 * Sends reminder requests through RemindersApi on the io scheduler and keeps the last loaded list
 * in memory. Only getRemindersList fills the cache. After a delete or patch succeeds, the cached
 * lists are edited in place so a later non-forced read matches the server. If nothing has been
 * loaded yet, these edits do nothing.
 */
package com.zaltelor.mobile.reminders.api

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.reminders.api.dto.ReminderDto
import com.zaltelor.mobile.reminders.api.dto.RemindersDto
import com.zaltelor.mobile.reminders.api.mapper.ReminderDueDateMapper

import java.time.LocalDateTime

import io.reactivex.Completable
import io.reactivex.Single

internal class RemindersRepositoryImpl(
    private val remindersApi: RemindersApi,
    private val schedulerProvider: SchedulerProvider,
    private val remindersDtoMapper: ReminderDueDateMapper
) : RemindersRepository {

    /**
     * Stays null until a list load succeeds, because the delete and patch callbacks only change an
     * existing value.
     */
    private var cachedValue: RemindersDto? = null

    override fun deleteReminder(reminderId: String): Completable = remindersApi
        .deleteReminder(reminderId)
        .subscribeOn(schedulerProvider.io())
        .doOnComplete {
            cachedValue = cachedValue?.let {
                it.copy(reminders = it.reminders.filter { it.id != reminderId })
            }
        }

    /**
     * Calls the same delete endpoint as deleteReminder, so the two differ only in which cached
     * list loses the entry.
     */
    override fun deleteApplyClick(applyClickId: String): Completable = remindersApi
        .deleteReminder(applyClickId)
        .subscribeOn(schedulerProvider.io())
        .doOnComplete {
            cachedValue = cachedValue?.let {
                it.copy(applyClicks = it.applyClicks.filter { it.id != applyClickId })
            }
        }

    /**
     * If forceRefresh is false and a list is cached, the cached list is returned with no request.
     * If forceRefresh is true or nothing is cached, the list comes from the network and is stored
     * on success. A failed request leaves the cache as it was.
     */
    override fun getRemindersList(forceRefresh: Boolean): Single<RemindersDto> =
        cachedValue?.takeIf { !forceRefresh }?.toRxSingle() ?: getNetworkRemindersList().doOnSuccess {
            cachedValue = it
        }

    private fun getNetworkRemindersList(): Single<RemindersDto> = remindersApi.getRemindersList()
        .subscribeOn(schedulerProvider.io())

    override fun patchReminderDueDate(reminderId: String, reminderDueDate: LocalDateTime): Single<ReminderDto> =
        remindersApi.patchReminder(
            id = reminderId,
            patchReminderDto = remindersDtoMapper.toPatchReminderDto(reminderDueDate)
        ).subscribeOn(schedulerProvider.io())
            .doOnSuccess { reminder ->
                cachedValue = cachedValue?.let {
                    // Drops the old entry with this id and appends the server's reply, so the
                    // updated reminder moves to the end of the list.
                    it.copy(reminders = it.reminders.filterNot { it.id == reminderId }.plus(reminder))
                }
            }

    override fun patchApplyClickDueDate(applyClickId: String, reminderDueDate: LocalDateTime): Single<ReminderDto> =
        remindersApi.patchReminder(
            id = applyClickId,
            patchReminderDto = remindersDtoMapper.toPatchReminderDto(reminderDueDate)
        ).subscribeOn(schedulerProvider.io())
            .doOnSuccess { reminder ->
                cachedValue = cachedValue?.let {
                    // Once an apply click has a due date it counts as a reminder: the server's
                    // reply is appended to reminders and the entry is removed from applyClicks.
                    it.copy(
                        reminders = it.reminders.plus(reminder),
                        applyClicks = it.applyClicks.filterNot { it.id == applyClickId }
                    )
                }
            }
}
