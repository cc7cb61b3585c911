/*
 * Turns an epoch-millisecond timestamp into a relative label by picking the largest whole unit
 * that reaches one, shows anything older than seven days as a date, and takes the plural strings
 * from the resource provider.
 */
package com.zaltelor.mobile.core.binding

import com.zaltelor.mobile.R.string as RelativeTimeIds
import com.zaltelor.mobile.resources6.TimeAgoIds
import com.zaltelor.mobile.core.provider.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatRelativeTime(resourceProvider: ResourceProvider): String {
    val diffInSeconds = (System.currentTimeMillis() - this) / 1000
    val minutesAgo = (diffInSeconds / 60).toInt()
    val hoursAgo = (diffInSeconds / 60 / 60).toInt()
    val daysAgo = (diffInSeconds / 60 / 60 / 24).toInt()
    return when {
        // Only 8 or more whole days get a date; exactly 7 days still gives the days plural.
        daysAgo > 7 -> SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(Date(this))
        daysAgo >= 1 -> resourceProvider.getQuantityString(TimeAgoIds.days_ago, daysAgo, daysAgo)
        hoursAgo >= 1 -> resourceProvider.getQuantityString(
            TimeAgoIds.hours_ago, hoursAgo, hoursAgo
        )
        // Under ten minutes falls through to just now: 9 min 59 s gives minutesAgo 9. Future
        // timestamps give counts of zero or less and land there too.
        minutesAgo >= 10 -> resourceProvider.getQuantityString(
            TimeAgoIds.minutes_ago, minutesAgo, minutesAgo
        )
        else -> resourceProvider.getString(RelativeTimeIds.just_now)
    }
}
