package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event asking the flow to move on.
 */
internal object ContinueRequested : ViewEvent()
