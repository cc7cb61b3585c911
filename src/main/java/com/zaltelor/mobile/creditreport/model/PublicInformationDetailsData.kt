/*
 * Holds an optional title and title/value rows, plus dates and additionalDetails, which share one
 * type.
 */
package com.zaltelor.mobile.creditreport.model

data class PublicInformationDetailsData(
    var title: String? = null,
    var information: List<TitleValueData>? = null,
    var dates: PublicInformationAdditionalDetailsData? = null,
    var additionalDetails: PublicInformationAdditionalDetailsData? = null
)
