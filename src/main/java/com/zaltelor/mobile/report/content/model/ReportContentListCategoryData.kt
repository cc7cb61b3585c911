/*
 * Group of list items; isHidden is nullable, so the flag may be absent.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentListCategoryData(
    val isHidden: Boolean?,
    val title: String?,
    val items: List<ReportContentListItemData>
)
