/*
 * Logging contract with debug, warning and error levels; only error carries a Throwable.
 */
package com.zaltelor.mobile.logging

interface Logger {
    fun logDebug(tag: String, message: String)
    fun logError(tag: String, message: String, throwable: Throwable)
    fun logWarning(tag: String, message: String)
}
