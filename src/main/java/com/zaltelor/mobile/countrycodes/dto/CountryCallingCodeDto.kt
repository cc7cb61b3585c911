/*
 * One country entry parsed by Gson, where both name and cc may be null.
 */
package com.zaltelor.mobile.countrycodes.dto

import com.google.gson.annotations.SerializedName

data class CountryCallingCodeDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("cc")
    val cc: String?
)
