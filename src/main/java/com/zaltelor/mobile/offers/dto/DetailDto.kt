package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for an individual detail item.
 */
data class DetailDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("formatted")
    val formatted: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("emphasis")
    val emphasis: String?
)
