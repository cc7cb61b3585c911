/*
 * Pairs a label with a destination string, both read by Gson from the keys in their annotations.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class TertiaryDonutDto(
    @SerializedName("primaryLabel")
    val primaryLabel: String,
    @SerializedName("destination")
    val destination: String,
)
