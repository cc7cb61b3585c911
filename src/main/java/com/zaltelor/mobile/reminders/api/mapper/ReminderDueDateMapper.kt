package com.zaltelor.mobile.reminders.api.mapper

import com.zaltelor.mobile.reminders.api.dto.PatchReminderDto
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Turns a local date-time chosen in the given zone into the due-date body for a reminder patch.
 */
class ReminderDueDateMapper(
    private val zoneId: ZoneId
) {
    fun toPatchReminderDto(localDateTime: LocalDateTime): PatchReminderDto =
        PatchReminderDto(formatDate(localDateTime, pattern = UTC_PATTERN))

    // Reads the time in zoneId and formats the matching UTC moment.
    private fun formatDate(localDateTime: LocalDateTime, pattern: String): String =
        localDateTime.atZone(zoneId)
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern(pattern))

    private companion object {
        // Date only, so the time of day is dropped after the shift to UTC; a late-evening time
        // east of UTC can still land on the previous UTC day.
        const val UTC_PATTERN = "yyyy-MM-dd"
    }
}
