package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event raised when the view is dismissed.
 */
internal object Dismissed : ViewEvent()
