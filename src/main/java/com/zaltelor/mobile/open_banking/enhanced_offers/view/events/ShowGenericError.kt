package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event raised when the initiate URL fails, to show the generic error.
 */
internal object ShowGenericError : ViewEvent()
