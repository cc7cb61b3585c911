/*
 * Declares the contract for turning one apply click's data into the view data of the
 * reminder-setting screen.
 */
package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.reminders.model.ApplyClickData
import com.zaltelor.mobile.reminders.presentation.view.createreminder.RemindersSetViewData

interface ApplyClicksMapper {
    fun map(data: ApplyClickData): RemindersSetViewData
}
