/*
 * Event whose deep link string the fragment hands to Navigator.openDeeplink.
 */
package com.zaltelor.mobile.open_banking.redirect.view

internal data class NavigateToDeeplink(val deepLink: String) : RedirectEvent()
