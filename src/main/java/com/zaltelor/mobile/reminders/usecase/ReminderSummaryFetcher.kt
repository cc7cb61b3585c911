package com.zaltelor.mobile.reminders.usecase

import com.zaltelor.mobile.reminders.model.ApplyClickData
import io.reactivex.Single

/**
 * Fetch information about an apply click
 */
fun interface ReminderSummaryFetcher {
    /**
     * @param applyClickId ID of the apply click to be fetched
     */
    fun getByApplyClickId(applyClickId: String): Single<ApplyClickData>
}
