/*
 * Holds an optional list of title/value rows that defaults to null.
 */
package com.zaltelor.mobile.creditreport.model

data class CorrectionsItemData(
    var details: List<TitleValueData>? = null
)
