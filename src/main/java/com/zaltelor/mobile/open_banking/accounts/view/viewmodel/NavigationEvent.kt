/*
 * Closed base type, so a when over navigation events can cover every case.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

sealed class NavigationEvent
