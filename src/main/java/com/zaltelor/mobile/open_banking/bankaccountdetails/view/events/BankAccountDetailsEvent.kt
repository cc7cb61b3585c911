/*
 * Sealed root that every bank-account-details event extends, so handlers can match on the full set
 * of subtypes.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

sealed class BankAccountDetailsEvent
