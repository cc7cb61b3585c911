/*
 * Callbacks fired when a listed bank account or the add-account entry is tapped.
 */
package com.zaltelor.mobile.open_banking.accounts

import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData

interface BankAccountListener {

    fun onBankAccountClicked(bankAccount: BankAccountData)

    fun onAddAccountClicked()
}
