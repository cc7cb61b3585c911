/*
 * Holds a payment frequency and its description as optional strings.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class PaymentTermsDto(
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("description")
    val description: String?,
)
