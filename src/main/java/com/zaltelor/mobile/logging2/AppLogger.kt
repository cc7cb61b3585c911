/*
 * Adapts the logging interface to the static utility Logger, with levels remapped: logDebug is
 * sent to logInfo and logWarning is sent to logDebug.
 */
package com.zaltelor.mobile.logging2

/**
 * Forwards logging calls to the app's logging utility.
 */
class AppLogger : com.zaltelor.mobile.logging.Logger {
    override fun logDebug(tag: String, message: String) {
        com.zaltelor.mobile.util.Logger.logInfo(tag, message)
    }

    override fun logError(tag: String, message: String, throwable: Throwable) {
        com.zaltelor.mobile.util.Logger.logError(tag, message, throwable)
    }

    override fun logWarning(tag: String, message: String) {
        com.zaltelor.mobile.util.Logger.logDebug(tag, message)
    }
}
