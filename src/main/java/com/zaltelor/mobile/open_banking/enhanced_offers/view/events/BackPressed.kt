package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Singleton event with no payload; every back press is the same value.
 */
internal object BackPressed : ViewEvent()
