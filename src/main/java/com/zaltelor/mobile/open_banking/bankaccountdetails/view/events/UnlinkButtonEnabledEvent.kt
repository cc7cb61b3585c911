/*
 * Event with a single boolean flag; toString labels it ShowLoadingIndicator(show=...).
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

data class UnlinkButtonEnabledEvent(val show: Boolean) : BankAccountDetailsEvent() {
    override fun toString() = "ShowLoadingIndicator(show=$show)"
}
