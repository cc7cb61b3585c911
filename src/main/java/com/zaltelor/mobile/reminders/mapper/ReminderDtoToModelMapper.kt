/*
 * Turns reminder response DTOs into domain models, copying ids, titles, images and durations
 * unchanged. Each timestamp string is read as an instant and shifted into the zoneId given to the
 * constructor. Due dates stay plain calendar dates with no zone conversion. toRemindersData maps
 * both lists through the two per-item methods.
 */
package com.zaltelor.mobile.reminders.mapper

import com.zaltelor.mobile.reminders.api.dto.ApplyClickDto
import com.zaltelor.mobile.reminders.api.dto.ReminderDto
import com.zaltelor.mobile.reminders.api.dto.RemindersDto
import com.zaltelor.mobile.reminders.model.ApplyClickData
import com.zaltelor.mobile.reminders.model.ReminderData
import com.zaltelor.mobile.reminders.model.RemindersData

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class ReminderDtoToModelMapper(private val zoneId: ZoneId) {

    /**
     * Reads an ISO date with no time part. Any other format throws DateTimeParseException.
     */
    private fun parseLocalDate(input: String): LocalDate = LocalDate.parse(input)

    // Strings without an offset are read as UTC; otherwise they are parsed as zoned date-times.
    private fun parseLocalDateTime(input: String): LocalDateTime {
        // If the string has an offset or zone, LocalDateTime.parse throws and ZonedDateTime.parse
        // is tried instead. If that also fails, its exception reaches the caller.
        val inputZoned = runCatching {
            LocalDateTime.parse(input).atZone(ZoneOffset.UTC)
        }.getOrElse { ZonedDateTime.parse(input) }
        // Keeps the instant and drops the zone. For example, 12:00 with no offset is read as 12:00
        // UTC, and with a zoneId at +02:00 it becomes 14:00.
        return inputZoned.withZoneSameInstant(zoneId).toLocalDateTime()
    }

    fun toApplyClickData(applyClickDto: ApplyClickDto): ApplyClickData = ApplyClickData(
        id = applyClickDto.id,
        productId = applyClickDto.productId,
        title = applyClickDto.title,
        applyClickedOn = parseLocalDateTime(applyClickDto.applyClickedOn),
        defaultReminderDurationMonths = applyClickDto.defaultReminderDurationMonths,
        imageUrl = applyClickDto.imageUrl
    )

    fun toReminderData(reminderDto: ReminderDto): ReminderData = ReminderData(
        id = reminderDto.id,
        productId = reminderDto.productId,
        title = reminderDto.title,
        applyClickedOn = parseLocalDateTime(reminderDto.applyClickedOn),
        defaultReminderDurationMonths = reminderDto.defaultReminderDurationMonths,
        imageUrl = reminderDto.imageUrl,
        reminderSetOn = parseLocalDateTime(reminderDto.reminderSetOn),
        reminderLastUpdatedOn = parseLocalDateTime(reminderDto.reminderLastUpdatedOn),
        reminderDueDate = parseLocalDate(reminderDto.reminderDueDate)
    )

    /**
     * A single unparseable entry throws, so the whole mapping fails rather than skipping that
     * item.
     */
    fun toRemindersData(remindersDto: RemindersDto): RemindersData = RemindersData(
        reminders = remindersDto.reminders.map { toReminderData(it) },
        applyClicks = remindersDto.applyClicks.map { toApplyClickData(it) }
    )
}
