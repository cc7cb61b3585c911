/*
 * One sort choice, pairing an identifier with its label.
 */
package com.zaltelor.mobile.filter.model

data class SortingOptionsData(
    val id: String,
    val label: String
)
