/*
 * Protect-screen analytics contract: CrashReporter plus screen-view and web-view auth-failure
 * tracking.
 */
package com.zaltelor.mobile.protect

import com.zaltelor.mobile.analytics.CrashReporter

interface ProtectAnalytics : CrashReporter {
  fun trackProtectScreen()
  fun trackWebViewAuthFail()
}
