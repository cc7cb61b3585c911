package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * One option of the results toggle; categories names the result categories it shows.
 */
data class ToggleOptionDto(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("categories") val categories: List<String>,
)
