/*
 * Declares the crash-reporting calls: messages with a level and priority, non-fatal throwables,
 * titled custom and data-transform errors, custom keys, and flush.
 */
package com.zaltelor.mobile.analytics

interface CrashReporter {
    fun logEvent(
        message: String,
        level: String?,
        priority: Int,
    )

    // Non-Fatal Events
    fun recordNonFatal(throwable: Throwable)

    /**
     * Only the title is required; the throwable, message and custom keys default to null.
     */
    fun trackCustomError(
        title: String,
        throwable: Throwable? = null,
        message: String? = null,
        customKeys: Map<String, String>? = null,
    )

    fun trackDataTransformError(
        title: String,
        throwable: Throwable? = null,
        message: String? = null,
        customKeys: Map<String, String>? = null,
    )

    // Custom Keys
    fun setCustomKeys(keys: Map<String, String>)

    fun flush()
}
