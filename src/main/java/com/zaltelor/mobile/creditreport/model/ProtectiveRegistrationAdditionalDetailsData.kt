/*
 * Holds a titled, nullable list of title-value rows for protective registration additional
 * details.
 */
package com.zaltelor.mobile.creditreport.model

data class ProtectiveRegistrationAdditionalDetailsData(
    val title: String? = null,
    val items: List<TitleValueData>? = null
)
