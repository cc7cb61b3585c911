/*
 * Builds the reminders list screen from all reminders and apply clicks. map fills the two sections
 * independently. In each section an empty list becomes an Empty state; otherwise items are sorted
 * with a nested comparator and mapped to item view data. Reminders run oldest first by apply-click
 * time and apply clicks run newest first. All text comes from the HasResourceProvider helpers,
 * which read from the injected ResourceProvider.
 */
package com.zaltelor.mobile.reminders.presentation.view.mapper

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.model.ApplyClickData
import com.zaltelor.mobile.reminders.model.ReminderData
import com.zaltelor.mobile.reminders.model.RemindersData
import com.zaltelor.mobile.reminders.presentation.view.model.ApplyClickValueViewData
import com.zaltelor.mobile.reminders.presentation.view.model.ApplyClicksState
import com.zaltelor.mobile.reminders.presentation.view.model.ReminderValueViewData
import com.zaltelor.mobile.reminders.presentation.view.model.RemindersListViewData
import com.zaltelor.mobile.reminders.presentation.view.model.RemindersValues
import com.zaltelor.mobile.resources7.DrawableResources
import com.zaltelor.mobile.R.string as ReminderStrings
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class ScreenMapperImpl(
    private val resourceProvider: ResourceProvider
) : ScreenMapper, HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private fun LocalDate.formatDate(pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return this.format(formatter)
    }

    private fun LocalDateTime.formatDateTime(pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return this.format(formatter)
    }

    /**
     * Apply-click items show the click date as day/month/year inside the description string, and
     * fixed labels for the set and remove actions.
     */
    private fun mapApplyClick(applyClick: ApplyClickData) =
        ApplyClickValueViewData(
            applyClickId = applyClick.id,
            title = applyClick.title,
            description = getFormattedString(
                ReminderStrings.reminders_list_apply_clicks_item_description,
                applyClick.applyClickedOn.formatDateTime("dd/MM/yyyy")
            ),
            setReminderCtaLabel = getString(ReminderStrings.reminders_list_apply_clicks_item_set_cta),
            removeReminderCtaLabel = getString(ReminderStrings.reminders_list_apply_clicks_item_remove_cta),
            iconUrl = applyClick.imageUrl,
            iconPlaceholder = DrawableResources.ic_reminders_placeholder
        )

    // Orders apply clicks newest first.
    class ApplyDateComparator: Comparator<ApplyClickData> {
        // Passing o2 before o1 reverses the natural time order. Because sortedWith is stable,
        // clicks with equal times keep their input order.
        override fun compare(o1: ApplyClickData, o2: ApplyClickData): Int =
            compareValues(o2.applyClickedOn, o1.applyClickedOn)
    }

    /**
     * An empty list yields ApplyClicksState.Empty with no text, whereas the reminders section's
     * Empty state carries a description string.
     */
    private fun mapApplyClicks(list: List<ApplyClickData>): ApplyClicksState =
        if (list.isEmpty()) ApplyClicksState.Empty
        else list.sortedWith(ApplyDateComparator()).map(::mapApplyClick).let(ApplyClicksState::Values)

    /**
     * The description shows the month and year of applyClickedOn, not of a due date.
     */
    private fun mapReminder(reminder: ReminderData) =
        ReminderValueViewData(
            reminderId = reminder.id,
            title = reminder.title,
            description = getFormattedString(
                ReminderStrings.reminders_list_reminders_item_description,
                reminder.applyClickedOn.formatDateTime("MMMM, yyyy")
            ),
            icon = DrawableResources.ic_reminders_list_reminder
        )

    // Orders reminders oldest first.
    class ReminderDateComparator: Comparator<ReminderData> {
        // Sorts ascending by applyClickedOn, and ties keep their input order because sortedWith is
        // stable.
        override fun compare(o1: ReminderData, o2: ReminderData): Int =
            compareValues(o1.applyClickedOn, o2.applyClickedOn)
    }

    /**
     * For reminders [clicked 1 month ago, clicked 5 months ago], the output lists the one clicked
     * 5 months ago first.
     */
    private fun mapReminders(list: List<ReminderData>): RemindersValues =
        if (list.isEmpty()) RemindersValues.Empty(getString(ReminderStrings.reminders_list_reminders_empty_description))
        else list.sortedWith(ReminderDateComparator()).map(::mapReminder).let(RemindersValues::Values)

    /**
     * The title and both sections are rebuilt on every call, and neither section depends on the
     * other.
     */
    override fun map(data: RemindersData) =
        RemindersListViewData(
            remindersTitle = getString(ReminderStrings.reminders_list_reminders_title),
            remindersValues = mapReminders(data.reminders),
            applyClicksValues = mapApplyClicks(data.applyClicks)
        )
}
