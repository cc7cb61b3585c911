/*
 * Navigation event asking the view to open a deep link, with its source.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation

internal data class GoToDeeplink(val deepLink: String, val source: String) : PickerNavigationEvent()
