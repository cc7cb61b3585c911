/*
 * Gson model for one subsection: a title, a description, a list of image and label entries, and a
 * listType string that is not interpreted here.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class PartnerInfoSubsectionDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("list") val list: List<PartnerInfoSubsectionListDto>?,
    @SerializedName("listType") val listType: String?,
)
