/*
 * Navigation target holding a deeplink string, kept as given without any parsing.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

data class NavigateToDeeplink(val deeplink: String) : FirstCreditCardNavigation()
