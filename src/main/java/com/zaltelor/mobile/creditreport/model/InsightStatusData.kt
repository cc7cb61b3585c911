/*
 * Holds an optional name and color string, both mutable and defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class InsightStatusData(
    var name: String? = null,
    var color: String? = null
)
