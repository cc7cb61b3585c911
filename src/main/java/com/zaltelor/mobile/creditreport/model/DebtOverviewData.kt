/*
 * Top-level debt overview section with a title, a description and an ordered list of categories.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewData(
    val sectionId: String,
    val title: String,
    val description: String,
    val categories: List<DebtOverviewCategoryData>
)
