/*
 * Holds three optional strings for account type, number and status.
 */
package com.zaltelor.mobile.lender.content.model

data class MissedPaymentTitlesData(
    val accountType: String? = null,
    val accountNumber: String? = null,
    val accountStatus: String? = null
)
