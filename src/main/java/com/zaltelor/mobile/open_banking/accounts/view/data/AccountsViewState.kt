/*
 * Closed set of account screen states; every subclass shares this package.
 */
package com.zaltelor.mobile.open_banking.accounts.view.data

sealed class AccountsViewState
