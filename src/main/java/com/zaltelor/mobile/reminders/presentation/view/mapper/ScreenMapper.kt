/*
 * Declares the contract for turning all reminders and apply clicks into the list screen's view
 * data.
 */
package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.reminders.model.RemindersData
import com.zaltelor.mobile.reminders.presentation.view.model.RemindersListViewData

interface ScreenMapper {
    fun map(data: RemindersData): RemindersListViewData
}
