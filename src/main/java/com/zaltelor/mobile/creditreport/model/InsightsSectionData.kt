/*
 * Only sectionId is required and read-only; title, description and insights stay nullable.
 */
package com.zaltelor.mobile.creditreport.model

data class InsightsSectionData(
    val sectionId: String,
    var title: String? = null,
    var description: String? = null,
    var insights: List<InsightItemData>? = null
)
