package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * One message of the results loader.
 */
data class LoadingResultsCopyDto(
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
)
