/*
 * Names a provider and its optional image, as read from JSON.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ProviderDto(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: ImageDto?
)
