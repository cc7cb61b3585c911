/*
 * Sealed root for lender actions, extended by dialer, link, SMS and FAQ classes.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

sealed class LenderAction
