/*
 * Payload-free singleton event, told apart from ReauthenticateEvent only by its type.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

object ReauthenticateEnhancedEvent : BankAccountDetailsEvent()
