/*
 * Navigation target naming a URL for the fragment to open externally.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

data class OpenBrowser(val url: String) : FirstCreditCardNavigation()
