package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for disclaimer details.
 */
data class DisclaimerDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
