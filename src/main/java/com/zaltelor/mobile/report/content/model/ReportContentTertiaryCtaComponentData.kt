/*
 * A tertiary call-to-action component: the primary fields plus an alignment that the mapper always
 * resolves, falling back to center.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentTertiaryCtaComponentData(
    val title: String,
    val destination: String,
    val iconUrl: String?,
    val tracking: ReportContentTrackingData,
    val align: Alignment
) : ContentComponent()
