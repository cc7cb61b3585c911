/*
 * FAQ action with a phone number, a separate type from LenderActionOpenDialer.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class OpenDialer(val number: String) : FaqAction()
