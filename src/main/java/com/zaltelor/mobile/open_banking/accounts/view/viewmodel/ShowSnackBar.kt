/*
 * Navigation event carrying an already resolved message for a snackbar.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

data class ShowSnackBar(val message: String) : NavigationEvent()
