/*
 * Error content with a title, a description and an optional CtaData call to action.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.model.CtaData

data class ErrorData(
    val title: String,
    val description: String,
    val cta: CtaData?,
)
