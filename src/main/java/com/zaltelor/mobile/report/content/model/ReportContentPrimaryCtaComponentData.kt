/*
 * A primary call-to-action component: title, destination and tracking are required, and the icon
 * URL is optional.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentPrimaryCtaComponentData(
    val title: String,
    val destination: String,
    val iconUrl: String?,
    val tracking: ReportContentTrackingData
) : ContentComponent()
