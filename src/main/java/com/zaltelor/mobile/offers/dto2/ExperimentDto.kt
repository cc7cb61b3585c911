package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * One experiment the results were built under, with the variant the user is in.
 */
data class ExperimentDto(
    @SerializedName("experiment") val experiment: String,
    @SerializedName("variant") val variant: String,
)
