/*
 * Protective registration details: a title, title-value information rows, a dates block and
 * additional details, each optional and null by default.
 */
package com.zaltelor.mobile.creditreport.model

data class ProtectiveRegistrationDetailsData(
    val title: String? = null,
    val information: List<TitleValueData>? = null,
    val dates: ProtectiveRegistrationDatesData? = null,
    val additionalDetails: ProtectiveRegistrationAdditionalDetailsData? = null
)
