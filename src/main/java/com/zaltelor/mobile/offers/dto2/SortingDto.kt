/*
 * Gson model of sorting choices: the available options, the current sortedBy value and a URL.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class SortingDto(
    @SerializedName("options") val options: List<SortingOptionsDto>?,
    @SerializedName("sortedBy") val sortedBy: String?,
    @SerializedName("url") val url: String?
)
