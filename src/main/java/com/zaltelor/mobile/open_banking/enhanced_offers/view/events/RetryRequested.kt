package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event asking for a failed step to be retried.
 */
internal object RetryRequested : ViewEvent()
