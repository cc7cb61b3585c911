/*
 * Declares the tracking calls for session start, resume, login, logout, onboarding, marketing
 * conversions and an AccessibilityState event.
 */
package com.zaltelor.mobile.analytics

import com.zaltelor.mobile.core.utils.AccessibilityState

interface AnalyticsTracker {
    fun trackSessionStart()

    fun trackAppResume()

    fun trackLogin(userId: String)

    fun trackLogout(userId: String? = null)

    fun trackOnboardingComplete()

    fun trackMarketingConversions(event: String, params: Map<String, Any>? = null)

    fun trackEvent(screen: AccessibilityState)
}
