/*
 * Gson model with a frequency string and a description, both nullable and not interpreted here.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class PaymentTermsDto(
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("description") val description: String?,
)
