/*
 * Sealed base of the events that ObRedirectFragment.onEvent dispatches on by type.
 */
package com.zaltelor.mobile.open_banking.redirect.view

sealed class RedirectEvent
