/*
 * Lender action that carries a phone number as a plain string.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class LenderActionOpenDialer(val number: String) : LenderAction()
