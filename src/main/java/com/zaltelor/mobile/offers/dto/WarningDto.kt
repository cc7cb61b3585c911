package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for warning details.
 */
data class WarningDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
