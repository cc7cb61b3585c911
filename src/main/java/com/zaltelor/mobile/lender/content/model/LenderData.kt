/*
 * Describes one lender with its missed payments and a contentId; every field defaults to null.
 */
package com.zaltelor.mobile.lender.content.model

data class LenderData(
    val partner: Boolean? = null,
    val lenderName: String? = null,
    val lenderLogo: String? = null,
    val missedPayments: List<MissedPaymentData>? = null,
    val contentId: String? = null
)
