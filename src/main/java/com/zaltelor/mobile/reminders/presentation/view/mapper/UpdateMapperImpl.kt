/*
 * Builds the reminder-update screen for one existing reminder. A shared util helper gives the
 * month count between when the reminder was set and its due date. That same count is shown as the
 * period and also feeds the check that enables the primary action.
 */
package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getQuantityString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.model.ReminderData
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemindersUpdateViewData
import com.zaltelor.mobile.reminders.util.formatDate
import com.zaltelor.mobile.reminders.util.formatDateTime
import com.zaltelor.mobile.reminders.util.isValidMonths
import com.zaltelor.mobile.reminders.util.monthsBetween
import com.zaltelor.mobile.resources7.DrawableResources
import com.zaltelor.mobile.R.string as ReminderStrings

internal class UpdateMapperImpl(
    private val resourceProvider: ResourceProvider
) : UpdateMapper, HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider
    override fun map(data: ReminderData): RemindersUpdateViewData {
        // Computed once, so the displayed period and the enable check always use the same value.
        val monthsDiff = data.reminderSetOn.monthsBetween(data.reminderDueDate).toInt()
        val applyDateStr = data.applyClickedOn.formatDateTime("MMMM, yyyy")
        // The header names the apply-click month, while the due-date label formats
        // reminderDueDate; both use the full month name and year.
        return RemindersUpdateViewData(
            header = getFormattedString(
                ReminderStrings.reminders_update_header,
                applyDateStr
            ),
            productTitle = data.title,
            productIconUrl = data.imageUrl,
            productIconPlaceholder = DrawableResources.ic_reminders_placeholder,
            productPeriodValue = monthsDiff,
            dueDateLabel = data.reminderDueDate.formatDate("MMMM, yyyy"),
            isPrimaryCtaEnabled = data.reminderSetOn.isValidMonths(monthsDiff)
        )
    }
}
