/*
 * Crash reporting plus one screen-view tracking call for the More screen.
 */
package com.zaltelor.mobile.more

import com.zaltelor.mobile.analytics.CrashReporter

interface MoreAnalytics : CrashReporter {

    fun trackMoreScreen()
}
