/*
 * Bundles the three optional parts of one electoral roll entry's details: address, dates and
 * additional details, all null by default.
 */
package com.zaltelor.mobile.creditreport.model

data class ElectoralRollDetailsData(
    val addressInformation: ElectoralRollAddressInformationData? = null,
    val datesInformation: ElectoralRollDatesInformationData? = null,
    val additionalDetails: ElectoralRollAdditionalDetailsData? = null
)
