/*
 * Report list component holding categories, a separate additionalCategories list and an optional
 * view-all call to action.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

/**
 * Spacing between categories stays off unless a caller passes true.
 */
data class ReportContentListViewData(
    override val identifier: Long,
    val title: String?,
    val showIcons: Boolean,
    val categories: List<ReportContentListCategoryViewData>,
    val additionalCategories: List<ReportContentListCategoryViewData>,
    val viewAllCta: ReportContentListViewAllCtaViewData?,
    val spacingBetweenCategories: Boolean = false
) : ReportContentComponentViewData()
