package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.model.ReminderData
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemindersUpdateViewData
import com.zaltelor.mobile.resources7.util.date.formatDate
import com.zaltelor.mobile.resources7.util.date.isValidMonths
import com.zaltelor.mobile.reminders.util.monthsBetween
import com.zaltelor.mobile.resources7.DrawableResources
import com.zaltelor.mobile.R.string as ReminderStrings

/**
 * Maps a stored reminder to the update screen, including months elapsed since applying.
 */
internal class UpdateMapperImpl(
    override val resourceProvider: ResourceProvider
) : UpdateMapper, HasResourceProvider {
    override fun map(data: ReminderData): RemindersUpdateViewData {
        // Narrowed to Int; the same count feeds both monthsSinceApply and the isValidMonths check.
        val monthsDiff = data.id.monthsBetween(data.applyClickedOn).toInt()
        // Formatted once and reused for both the header and appliedDate.
        val applyDateStr = data.applyClickedOn.formatDate("MMMM, yyyy")
        return RemindersUpdateViewData(
            partnerName = getFormattedString(
                ReminderStrings.reminders_update_header,
                applyDateStr
            ),
            originalReminderDurationMonths = data.defaultReminderDurationMonths,
            creditLineName = data.title,
            placeholderImage = DrawableResources.ic_reminders_placeholder,
            monthsSinceApply = monthsDiff,
            appliedDate = applyDateStr,
            isValidMonths = data.id.isValidMonths(monthsDiff)
        )
    }
}
