/*
 * Holds a content component's identifier, a call to action and its text alignment.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class ReportContentTertiaryCtaViewData(
    override val identifier: Long,
    val cta: ContentCtaViewData,
    val alignment: TextAlignment
) : ReportContentComponentViewData()
