/*
 * Event carrying the unlink outcome; toString reports it as
 * NavigateManageBankAccount(unlinkResult=...).
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

data class ManageBankAccountsEvent(val unlinkResult: Boolean) : BankAccountDetailsEvent() {
    override fun toString() = "NavigateManageBankAccount(unlinkResult=$unlinkResult)"
}
