/*
 * Report component holding one required call to action, shown as secondary.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class ReportContentSecondaryCtaViewData(override val identifier: Long, val cta: ContentCtaViewData) :
    ReportContentComponentViewData()
