/*
 * Action box component: body text with optional primary and tertiary calls to action.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentActionBoxComponentData(
    val text: String,
    val primaryCta: ReportContentCtaData?,
    val tertiaryCta: ReportContentCtaData?
) : ContentComponent()
