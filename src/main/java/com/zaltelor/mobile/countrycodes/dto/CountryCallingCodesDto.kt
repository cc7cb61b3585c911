/*
 * Response body: the entries from the "all" key and the "default" value, either of which may be
 * null.
 */
package com.zaltelor.mobile.countrycodes.dto

import com.google.gson.annotations.SerializedName

data class CountryCallingCodesDto(
    @SerializedName("all")
    val items: List<CountryCallingCodeDto>?,
    @SerializedName("default")
    val default: String?
)
