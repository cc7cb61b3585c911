package com.zaltelor.mobile.open_banking.enhanced_offers.view.events

/**
 * Payload-free singleton event sent once an opt-in choice is made, to enable the login button.
 */
internal object EnableLoginButton : ViewEvent()
