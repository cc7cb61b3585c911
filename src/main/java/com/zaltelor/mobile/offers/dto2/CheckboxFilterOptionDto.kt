/*
 * Gson model of one checkbox option; id and label are nullable, but isEnabled and remainingOffers
 * are non-null primitives.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class CheckboxFilterOptionDto(
    @SerializedName("id") val id: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("remainingOffers") val remainingOffers: Int
)
