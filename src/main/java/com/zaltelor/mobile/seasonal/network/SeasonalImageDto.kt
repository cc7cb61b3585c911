/*
 * Gson shape of the theme response. The JSON key region is read into market, and bgImage and
 * region may be null.
 */
package com.zaltelor.mobile.seasonal.network

import com.google.gson.annotations.SerializedName

data class SeasonalImageDto(
    @SerializedName("revision")
    val revision: Int,

    @SerializedName("bgImage")
    val bgImage: String?,

    @SerializedName("region")
    val market: String?
)
