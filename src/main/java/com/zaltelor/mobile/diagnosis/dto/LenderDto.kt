/*
 * Gson-mapped lender entry; lenderLogo reads the JSON key "image", lenderName is the key
 * findLenderByName matches, and contentId selects the lender content request.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentDto
import com.google.gson.annotations.SerializedName

data class LenderDto(
    @SerializedName("partner")
    val partner: Boolean,
    @SerializedName("lenderName")
    val lenderName: String?,
    @SerializedName("image")
    val lenderLogo: String?,
    @SerializedName("missedPayments")
    val missedPayments: List<MissedPaymentDto>?,
    @SerializedName("contentId")
    val contentId: String?
)
