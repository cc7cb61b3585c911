/*
 * Payload-free singleton event, matched by type alone.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

object ReauthenticateEvent : BankAccountDetailsEvent()
