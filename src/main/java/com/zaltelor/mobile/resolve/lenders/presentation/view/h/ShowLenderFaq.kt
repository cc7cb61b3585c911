/*
 * FAQ request by lender name and id, typed as a LenderAction rather than a ResolveAction.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class ShowLenderFaq(val lenderName: String, val faqId: Int) : LenderAction()
