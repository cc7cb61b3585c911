/*
 * Call-to-action text and destination; all three fields default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class FindBetterDealCtaData(
    val title: String? = null,
    val description: String? = null,
    val destination: String? = null,
)
