/*
 * Report component holding a single, required primary call to action.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class ReportContentPrimaryCtaViewData(override val identifier: Long, val cta: ContentCtaViewData) :
    ReportContentComponentViewData()
