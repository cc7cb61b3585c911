/*
 * Resolve action for a lender's detail, keyed by name and contentId, with a redirection flag.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class ShowLenderDetail(
    val lenderName: String,
    val contentId: String,
    val redirection: Boolean
) : ResolveAction()
