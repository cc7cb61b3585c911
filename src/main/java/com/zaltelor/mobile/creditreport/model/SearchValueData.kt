/*
 * A single title and value pair; both nullable, defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class SearchValueData(
    var title: String? = null,
    var value: String? = null
)
