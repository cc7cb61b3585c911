/*
 * Event holding the text to show in a snackbar; toString labels it ShowSnackBar.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

data class SnackbarEvent(val message: String) : BankAccountDetailsEvent() {
    override fun toString() = "ShowSnackBar(message=$message)"
}
