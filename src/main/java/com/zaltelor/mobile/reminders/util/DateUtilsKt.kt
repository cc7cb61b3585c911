/*
 * Extension helpers on java.time values for pattern formatting, month arithmetic and
 * month-validity checks against the current clock.
 */
package com.zaltelor.mobile.reminders.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAccessor

fun LocalDate.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.formatDateTime(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.addMonths(monthValues: Int): LocalDateTime = plusMonths(monthValues.toLong())

fun LocalDateTime.isPast(): Boolean = isBefore(LocalDateTime.now())

/**
 * False for null or non-positive months; otherwise true when this time plus months is now or
 * later, e.g. five months ago with 3 gives false.
 */
fun LocalDateTime.isValidMonths(months: Int?): Boolean {
    return months != null && months > 0 && !addMonths(months).isPast()
}

fun LocalDateTime.monthsBetween(other: TemporalAccessor): Long = ChronoUnit.MONTHS.between(
    YearMonth.from(this),
    YearMonth.from(other),
)
