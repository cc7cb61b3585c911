/*
 * Next-report notice in which all three string fields default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class NextReportData(
    val title: String? = null,
    val timeUntilNextReport: String? = null,
    val text: String? = null
)
