/*
 * Adds a user identifier and custom keys to error reporting.
 */
package com.zaltelor.mobile.analytics.tracking

import com.zaltelor.mobile.logging.ErrorReporter

interface CrashReporter : ErrorReporter {
    fun setUserIdentifier(uuid: String)
    fun setCustomKey(key: String, value: String)
}
