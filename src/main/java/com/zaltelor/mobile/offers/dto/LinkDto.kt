/*
 * Gson wrapper holding a single nullable URL read from the key url.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class LinkDto(
    @SerializedName("url") val url: String?,
)
