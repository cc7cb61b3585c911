/*
 * Declares the onboarding tracking calls for slide views and reauthentication taps.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics

interface OnBoardingAnalytics {

    fun trackSlideViewed(slideName: String)

    fun trackReauthCtaClicked()
}
