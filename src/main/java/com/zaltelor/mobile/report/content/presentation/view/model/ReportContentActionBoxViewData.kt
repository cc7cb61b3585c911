package com.zaltelor.mobile.report.content.presentation.view.model

//Action box
data class ReportContentActionBoxViewData(
    override val identifier: Long,
    val text: String,
    val primaryCta: ContentCtaViewData?,
    val tertiaryCta: ContentCtaViewData?
) : ReportContentComponentViewData()
