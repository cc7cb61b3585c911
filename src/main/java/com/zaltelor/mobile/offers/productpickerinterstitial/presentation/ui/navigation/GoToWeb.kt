/*
 * Navigation event asking the view to open a web page with a title.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation

internal data class GoToWeb(val url: String, val title: String) : PickerNavigationEvent()
