/*
 * Stateless singleton view state standing for no account sections.
 */
package com.zaltelor.mobile.open_banking.accounts.view.data

object EmptyAccountsSection: AccountsViewState()
