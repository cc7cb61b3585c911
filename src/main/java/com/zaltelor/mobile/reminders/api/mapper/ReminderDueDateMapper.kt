package com.zaltelor.mobile.reminders.api.mapper

import com.zaltelor.mobile.reminders.api.dto.PatchReminderDto
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Turns a local date-time chosen in the given zone into the due-date body for a reminder patch.
 */
class ReminderDueDateMapper(
    private val zoneId: ZoneId
) {
    fun toPatchReminderDto(localDateTime: LocalDateTime): PatchReminderDto =
        PatchReminderDto(formatDate(localDateTime, pattern = UTC_PATTERN))

    // Reads the time in zoneId and formats its date there, the calendar day the user chose.
    private fun formatDate(localDateTime: LocalDateTime, pattern: String): String =
        localDateTime.atZone(zoneId)
            .format(DateTimeFormatter.ofPattern(pattern))

    private companion object {
        // Date only, as the server keeps reminderDueDate as a plain date and the app reads it back
        // without a zone; the time of day is dropped.
        const val UTC_PATTERN = "yyyy-MM-dd"
    }
}
