/*
 * Pairs an optional heading with a nullable list of title-value date rows.
 */
package com.zaltelor.mobile.creditreport.model

data class ElectoralRollDatesInformationData(
    val title: String? = null,
    val dates: List<TitleValueData>? = null
)
