/*
 * Detail item whose formatted text is required, while value, label and the other texts may be
 * null.
 */
package com.zaltelor.mobile.filter.model

data class DetailData(
    val id: String,
    val value: String?,
    val label: String?,
    val formatted: String,
    val description: String?,
    val additionalInformation: String?,
    val emphasis: String?,
)
