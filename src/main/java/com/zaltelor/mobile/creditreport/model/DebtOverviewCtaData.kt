/*
 * Call-to-action value where title and destination are required and description and icon are
 * nullable.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewCtaData(
    val title: String,
    val description: String?,
    val destination: String,
    val iconUrl: ImageData?,
    val tracking: Map<String, String>
)
