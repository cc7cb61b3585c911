/*
 * Dispute component; only description is required, while header text, title and cta may be null.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentDisputeComponentData(
    val headerText: String?,
    val title: String?,
    val description: String,
    val cta: ReportContentCtaData?
) : ContentComponent()
