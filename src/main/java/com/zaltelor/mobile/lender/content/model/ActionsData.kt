/*
 * Holds a titled group of calls to action; the list itself may be null.
 */
package com.zaltelor.mobile.lender.content.model

data class ActionsData(
    val title: String,
    val ctas: List<CtaData>?
)
