/*
 * A secondary call-to-action component, with the same fields and the same required and optional
 * rules as the primary one.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentSecondaryCtaComponentData(
    val title: String,
    val destination: String,
    val iconUrl: String?,
    val tracking: ReportContentTrackingData
) : ContentComponent()
