/*
 * Holds a status name together with its text and background colours as strings.
 */
package com.zaltelor.mobile.insight.detail.model

public data class InsightDetailStatusData(
    val name: String,
    val textColor: String,
    val backgroundColor: String
)
