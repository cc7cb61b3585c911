/*
 * Protective registration dates block: an optional title over a nullable list of title-value rows.
 */
package com.zaltelor.mobile.creditreport.model

data class ProtectiveRegistrationDatesData(
    val title: String? = null,
    val information: List<TitleValueData>? = null
)
