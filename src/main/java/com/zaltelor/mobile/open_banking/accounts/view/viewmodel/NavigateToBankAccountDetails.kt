/*
 * Navigation event carrying the linked bank account whose details screen should open.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData

data class NavigateToBankAccountDetails(val bankAccountData: BankAccountData) : NavigationEvent()
