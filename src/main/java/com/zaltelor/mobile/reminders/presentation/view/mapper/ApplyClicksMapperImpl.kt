/*
 * Builds the reminder-setting screen for one apply click. map derives an optional default period
 * choice from the click's default month count and adds a custom choice whose flags depend on it.
 * It then reuses the default's months for both the due-date label and the enabled call to action.
 */
package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getQuantityString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.model.ApplyClickData
import com.zaltelor.mobile.reminders.presentation.view.createreminder.PeriodValueViewData
import com.zaltelor.mobile.reminders.presentation.view.createreminder.RemindersSetViewData
import com.zaltelor.mobile.resources7.DrawableResources
import com.zaltelor.mobile.R.string as ReminderStrings
import com.zaltelor.mobile.resources7.StringResources
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class ApplyClicksMapperImpl(
    private val resourceProvider: ResourceProvider
) : ApplyClicksMapper, HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private fun LocalDateTime.formatDateTime(pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return this.format(formatter)
    }

    private fun LocalDateTime.isBeforeNow() = this.isBefore(LocalDateTime.now())

    // True when a positive month count lands on or after the current time.
    private fun LocalDateTime.isWithinMonths(number: Int?): Boolean {
        if (number == null || number <= 0) return false
        // plusMonths clamps the day to the target month's length, so the end of a long month may
        // move to an earlier day.
        val reminderDate = this.plusMonths(number.toLong())
        return !reminderDate.isBeforeNow()
    }

    override fun map(data: ApplyClickData): RemindersSetViewData {
        // Null when no default duration exists; otherwise a preselected choice whose text is a
        // plural string for that month count.
        val defaultReminderText = data.defaultReminderDurationMonths?.let { months ->
            PeriodValueViewData(
                value = months,
                description = getQuantityString(
                    StringResources.reminders_set_question_default_item,
                    months
                ),
                isSelected = true,
                isCustomValue = false,
                isHeaderVisible = true
            )
        }

        // Always present: selected only when there is no default, and its header shown only when a
        // default precedes it.
        val customReminderText = PeriodValueViewData(
            value = null,
            description = getFormattedString(ReminderStrings.reminders_set_question_other_item),
            isSelected = defaultReminderText == null,
            isCustomValue = true,
            isHeaderVisible = defaultReminderText != null,
        )

        // Either [default, custom] or, with no default, just [custom].
        val periodValues = listOfNotNull(defaultReminderText, customReminderText)

        // Without a default, dueDateLabel is null and isCtaEnabled is false. With 6 months, a
        // click 4 months ago gives a label 2 months ahead and an enabled CTA; a click 7 months ago
        // disables it.
        return RemindersSetViewData(
            productTitle = data.title,
            productIconUrl = data.imageUrl,
            productIconPlaceholder = DrawableResources.ic_reminders_placeholder,
            productPeriodValues = periodValues,
            dueDateLabel = defaultReminderText?.value?.let { months ->
                data.applyClickedOn.plusMonths(months.toLong()).formatDateTime("MMMM, yyyy")
            },
            isCtaEnabled = data.applyClickedOn.isWithinMonths(defaultReminderText?.value)
        )
    }
}
