package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing a model for an individual feature.
 */
data class FeatureDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("label")
    val label: String?
)
