package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event raised when the offers are accepted, to uncheck the disable option.
 */
internal object UncheckDisableButton : ViewEvent()
