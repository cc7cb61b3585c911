/*
 * Holds an optional title and message, both mutable and defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ReportPersonalDebtRestructuringData(
    var title: String? = null,
    var message: String? = null
)
