/*
 * Section heading list item whose required fields are identifier and sectionTitle.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import androidx.annotation.DrawableRes

/**
 * By default it has no sectionId, description, background drawable or call-to-action, and no extra
 * top margin.
 */
data class ReportOverviewSectionHeaderViewData(
    override val identifier: Long,
    val sectionId: String? = null,
    val sectionTitle: String,
    val sectionDescription: String? = null,
    @DrawableRes
    val sectionBackground: Int? = null,
    val extraTopMargin: Boolean = false,
    val cta: CtaViewData? = null
) : OverviewItem()
