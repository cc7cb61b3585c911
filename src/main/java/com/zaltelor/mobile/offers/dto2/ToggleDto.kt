/*
 * Gson model of a toggle: a nullable list of ToggleOptionDto entries and a displayOption string.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class ToggleDto(
    @SerializedName("options") val options: List<ToggleOptionDto>?,
    @SerializedName("displayOption") val displayOption: String?
)
