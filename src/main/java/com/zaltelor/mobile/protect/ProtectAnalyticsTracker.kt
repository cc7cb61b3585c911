/*
 * Implements ProtectAnalytics: the protect screen view goes to SegmentWrapper as "/protect",
 * web-view auth failures are reported as a custom error, and CrashReporter members not overridden
 * are delegated to devAnalytics.
 */
package com.zaltelor.mobile.protect

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter

internal class ProtectAnalyticsTracker(
  private val segmentWrapper: SegmentWrapper,
  private val devAnalytics: CrashReporter
) : ProtectAnalytics, CrashReporter by devAnalytics {
  override fun trackWebViewAuthFail() {
    trackCustomError("protect_webview_auth_fail")
  }

  override fun trackProtectScreen() {
    segmentWrapper.screen("/protect")
  }
}
