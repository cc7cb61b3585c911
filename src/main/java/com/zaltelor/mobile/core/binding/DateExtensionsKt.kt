/*
 * Converts a Date to a new Calendar in the default time zone.
 */
package com.zaltelor.mobile.core.binding

import java.util.Calendar
import java.util.Date

fun Date.asCalendar(): Calendar = Calendar.getInstance().apply {
    time = this@asCalendar
}
