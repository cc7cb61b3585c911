/*
 * Holds a payment history section: its text plus lists of PaymentHistoryYearDto and
 * PaymentHistoryTypeDto, each null when its key is missing.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PaymentHistoryDto(
    @SerializedName("sectionId") val sectionId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("years") val years: List<PaymentHistoryYearDto>?,
    @SerializedName("paymentTypes") val paymentTypes: List<PaymentHistoryTypeDto>?
)
