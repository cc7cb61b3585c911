/*
 * Pairs disclaimer text with a call-to-action that cannot be null.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewDisclaimerData(
    val text: String,
    val cta: DebtOverviewCtaData
)
