/*
 * Sends errors to Crashlytics and to Segment. Both custom and data-transform errors record any
 * exception as a non-fatal, then track a payload under their own event name. `logEvent` reuses
 * `trackCustomError` for web view failures, and custom keys go only to Crashlytics.
 */
package com.zaltelor.mobile.analytics4

import com.zaltelor.mobile.analytics.tracking.CrashReporter as CrashlyticsWrapper
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter

internal class ErrorTracker(
  private val crashlytics: CrashlyticsWrapper,
  private val segment: SegmentWrapper,
) : CrashReporter {

  private fun addExceptionDetails(exception: Throwable?, payload: MutableMap<String, String>) {
    if (exception != null) {
      payload["exception_message"] = exception.message.orEmpty()
      // `canonicalName` is null for anonymous and local classes, so the binary name is used in
      // that case.
      with(exception::class.java) { payload["exception_class"] = canonicalName ?: name }
    }
  }

  override fun trackCustomError(
    name: String,
    exception: Throwable?,
    message: String?,
    payload: Map<String, String>?
  ) {
    exception?.also { recordNonFatal(it) }

    // Entries are added in order: name, message, exception details, then the caller's payload. A
    // payload key such as "name" therefore overwrites the earlier value.
    mutableMapOf("name" to name)
      .apply {
        message?.also { put("message", it) }

        addExceptionDetails(exception, this)

        payload?.also { putAll(it) }
      }
      .also { segment.track("tech_error", it) }
  }

  override fun trackDataTransformError(
    name: String,
    exception: Throwable?,
    message: String?,
    payload: Map<String, String>?
  ) {
    exception?.also { recordNonFatal(it) }

    mutableMapOf("name" to name)
      .apply {
        message?.also { put("message", it) }

        addExceptionDetails(exception, this)

        payload?.also { putAll(it) }
      }
      .also { segment.track("tech_data_transform_error", it) }
  }

  override fun setCustomKeys(payload: Map<String, String>) {
    payload.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
  }

  override fun flush() {
    segment.flush()
  }

  override fun logEvent(
    method: String,
    webViewFailingUrl: String?,
    webViewErrorCode: Int
  ) {
    // No exception is passed, so nothing reaches Crashlytics. The method, code and optional
    // failing_url become the payload of a `web_view_call_failure` custom error.
    mutableMapOf("method" to method, "code" to webViewErrorCode.toString())
      .apply { webViewFailingUrl?.also { put("failing_url", it) } }
      .also { trackCustomError("web_view_call_failure", payload = it) }
  }

  override fun recordNonFatal(throwable: Throwable) {
    crashlytics.reportError(throwable)
  }
}
