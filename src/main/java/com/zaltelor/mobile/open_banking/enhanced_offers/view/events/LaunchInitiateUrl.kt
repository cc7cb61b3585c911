/*
 * Carries the URL that the enhanced-offers view is asked to launch.
 */
package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

internal data class LaunchInitiateUrl(val url: String) : ViewEvent()
