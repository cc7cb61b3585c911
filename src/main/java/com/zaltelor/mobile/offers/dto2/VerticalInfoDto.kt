package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * The vertical the results belong to.
 */
data class VerticalInfoDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
)
