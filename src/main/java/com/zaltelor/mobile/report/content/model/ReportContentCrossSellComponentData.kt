/*
 * Cross-sell component identified by id; isDismissible is a plain flag, and dismissTracking may be
 * null even when it is true.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentCrossSellComponentData(
    val id: String,
    val iconUrl: String?,
    val title: String?,
    val description: String,
    val cta: ReportContentCtaData?,
    val isDismissible: Boolean,
    val dismissTracking: ReportContentTrackingData?
) : ContentComponent()
