/*
 * One carousel card; unlike most calls to action here, its cta is required.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentCarouselItemData(
    val imageUrl: String,
    val label: String,
    val title: String,
    val description: String,
    val cta: ReportContentCtaData
)
