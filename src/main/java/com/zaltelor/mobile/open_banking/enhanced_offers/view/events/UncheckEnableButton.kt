package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event raised when the offers are declined, to uncheck the enable option.
 */
internal object UncheckEnableButton : ViewEvent()
