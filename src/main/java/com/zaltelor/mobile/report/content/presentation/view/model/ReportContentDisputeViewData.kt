package com.zaltelor.mobile.report.content.presentation.view.model

// Dispute
data class ReportContentDisputeViewData(
    override val identifier: Long,
    val headerText: String?,
    val title: String?,
    val description: String,
    val cta: ContentCtaViewData?
) : ReportContentComponentViewData()
