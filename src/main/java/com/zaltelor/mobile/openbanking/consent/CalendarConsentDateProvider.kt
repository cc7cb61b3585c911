package com.zaltelor.mobile.openbanking.consent

import com.zaltelor.mobile.core.utils.AppLocales
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The calendar is mutated in place, so every call to getExpiryDate moves it another 90 days
 * forward.
 */
class CalendarConsentDateProvider(
    private val calendar: Calendar
) : ConsentDateProvider {

    // Moves the calendar 90 days ahead and formats the resulting date
    override fun getExpiryDate() : String {
        // Month lengths and year boundaries are handled by Calendar: 90 days added to day 1 of a
        // 31+28+31-day span lands on day 1 of the fourth month.
        calendar.add(Calendar.DAY_OF_MONTH, 90)
        return SimpleDateFormat("d MMMM yyyy", AppLocales.locale).format(calendar.time)
    }
}
