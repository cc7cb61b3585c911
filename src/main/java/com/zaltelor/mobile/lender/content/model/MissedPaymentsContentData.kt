/*
 * Optional title, subtitle and missed-payment titles, each defaulting to null.
 */
package com.zaltelor.mobile.lender.content.model

data class MissedPaymentsContentData(
    val title: String? = null,
    val subTitle: String? = null,
    val missedPaymentTitles: MissedPaymentTitlesData? = null
)
