/*
 * Finds one apply click by loading the whole reminders list, picking the apply click with a
 * matching ID, and mapping it to ApplyClickData.
 */
package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.model.ApplyClickData
import io.reactivex.Single

class ReminderSummaryFetcherImpl(
    private val repository: RemindersRepository,
    private val mapper: ReminderDtoToModelMapper
) : ReminderSummaryFetcher {

    override fun getByApplyClickId(applyClickId: String): Single<ApplyClickData> {
        return repository.getRemindersList().map { dto ->
            val applyClick = dto.applyClicks.single { it.id == applyClickId }
            mapper.toApplyClickData(applyClick)
        }
    }
}
