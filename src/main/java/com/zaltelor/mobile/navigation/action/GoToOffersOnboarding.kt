/*
 * NavigationAction wrapping one OnboardingViewData, with equality and copy generated by the data
 * class.
 */
package com.zaltelor.mobile.navigation.action

import com.zaltelor.mobile.offers.productpicker.presentation.data.OnboardingViewData

data class GoToOffersOnboarding(
  val data: OnboardingViewData
) : NavigationAction()
