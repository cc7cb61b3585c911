/*
 * Event with no data; the fragment answers it by completing the loading view.
 */
package com.zaltelor.mobile.open_banking.redirect.view

internal object HideLoadingEvent : RedirectEvent()
