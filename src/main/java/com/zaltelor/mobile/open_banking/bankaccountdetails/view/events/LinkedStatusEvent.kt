/*
 * Singleton event with no payload, matched by type alone.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

object LinkedStatusEvent : BankAccountDetailsEvent()
