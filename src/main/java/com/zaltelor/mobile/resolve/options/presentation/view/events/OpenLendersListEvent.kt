package com.zaltelor.mobile.resolve.options.presentation.view.events

/**
 * Opens the list of lenders to contact.
 */
object OpenLendersListEvent : ResolveOptionsEvent()
