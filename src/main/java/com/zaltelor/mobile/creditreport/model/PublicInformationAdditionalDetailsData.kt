/*
 * Titled list of title-value pairs for extra details; both fields default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class PublicInformationAdditionalDetailsData(
    val title: String? = null,
    val information: List<TitleValueData>? = null,
)
