/*
 * Sealed root for navigation events of the account details screen.
 */
package com.zaltelor.mobile.accountdetails.model

sealed class AccountDetailsNavigation
