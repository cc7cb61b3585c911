/*
 * Single list row with a required title and an optional icon and description.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentListItemData(
    val iconUrl: String?,
    val title: String,
    val description: String?
)
