/*
 * Stateless navigation event, posted just before a snackbar to replace any pending navigation.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

object ClearNavigation : NavigationEvent()
