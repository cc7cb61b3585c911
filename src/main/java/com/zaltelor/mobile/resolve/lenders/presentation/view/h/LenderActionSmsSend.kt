/*
 * Lender action that pairs a recipient number with SMS message content.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class LenderActionSmsSend(val number: String, val content: String) : LenderAction()
