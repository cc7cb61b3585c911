/*
 * Holds the label and destination for the secondary donut that the page DTOs reference.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class SecondaryDonutDto(
    @SerializedName("primaryLabel") val primaryLabel: String,
    @SerializedName("destination") val destination: String
)
