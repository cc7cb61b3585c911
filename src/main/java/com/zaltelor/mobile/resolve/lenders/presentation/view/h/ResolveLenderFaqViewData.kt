/*
 * FAQ screen data in which the ctaVisible flag is kept apart from the ctaCopy text.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class ResolveLenderFaqViewData(
    val id: Int,
    val title: String,
    val content: String,
    val ctaCopy: String,
    val ctaVisible: Boolean
)
