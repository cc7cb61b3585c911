/*
 * Carries an in-app path that the screen should navigate to.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation

data class NavigateDeepLink(val deepLink: String) : OnBoardingNavigationEvent()
