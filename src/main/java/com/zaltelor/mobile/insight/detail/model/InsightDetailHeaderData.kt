/*
 * Holds an insight detail header: a title, a nullable description and its status.
 */
package com.zaltelor.mobile.insight.detail.model

public data class InsightDetailHeaderData(
    val title: String,
    val description: String?,
    val status: InsightDetailStatusData
)
