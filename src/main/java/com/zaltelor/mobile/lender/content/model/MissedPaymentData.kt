/*
 * Describes one missed-payment account record; all six fields are nullable strings, timeStamp
 * included.
 */
package com.zaltelor.mobile.lender.content.model

data class MissedPaymentData(
    val accountNumber: String? = null,
    val accountType: String? = null,
    val lenderName: String? = null,
    val currentStatus: String? = null,
    val timeStamp: String? = null,
    val lenderLogo: String? = null
)
