/*
 * One detail entry: id and formatted text are required, other fields nullable.
 */
package com.zaltelor.mobile.content.model

data class DetailData(
    val id: String,
    val value: String?,
    val label: String?,
    val formatted: String,
    val description: String?,
    val emphasis: String?
)
