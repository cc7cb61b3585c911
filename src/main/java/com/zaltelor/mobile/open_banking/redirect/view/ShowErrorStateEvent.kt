/*
 * Event with no data; the fragment switches its view switcher to child 1.
 */
package com.zaltelor.mobile.open_banking.redirect.view

internal object ShowErrorStateEvent : RedirectEvent()
