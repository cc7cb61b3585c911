/*
 * Event carrying the id of the provider the unlink dialog concerns; toString labels it
 * ShowNotificationUnlinkAccount.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

data class UnlinkDialogEvent(val providerId: Int) : BankAccountDetailsEvent() {
    override fun toString() = "ShowNotificationUnlinkAccount(providerId=$providerId)"
}
