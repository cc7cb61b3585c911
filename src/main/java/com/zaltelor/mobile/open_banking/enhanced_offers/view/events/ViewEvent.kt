/*
 * Sealed root of enhanced-offers view events, letting a when cover them exhaustively.
 */
package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

sealed class ViewEvent
