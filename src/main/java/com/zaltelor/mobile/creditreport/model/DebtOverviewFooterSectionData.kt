/*
 * Immutable value holding a title, a description and a non-null DebtOverviewCtaData.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewFooterSectionData(
    val title: String,
    val description: String,
    val cta: DebtOverviewCtaData,
)
