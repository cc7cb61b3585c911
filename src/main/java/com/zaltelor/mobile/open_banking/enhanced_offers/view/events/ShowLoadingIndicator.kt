/*
 * Tells the enhanced-offers view to show or hide its loading indicator.
 */
package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

internal data class ShowLoadingIndicator(val show: Boolean) : ViewEvent()
