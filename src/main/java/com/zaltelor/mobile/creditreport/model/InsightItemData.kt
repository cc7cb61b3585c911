/*
 * All five properties are mutable and nullable, and each defaults to null when omitted.
 */
package com.zaltelor.mobile.creditreport.model

data class InsightItemData(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var impact: String? = null,
    var status: InsightStatusData? = null
)
