/*
 * Sealed base for onboarding navigation events such as NavigateDeepLink.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation

sealed class OnBoardingNavigationEvent
