/*
 * Gson model for a DetailsBlock that carries a title, an optional ImageDto icon and a LinkDto
 * holding the target URL.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class LinkComponentDto(
    @SerializedName("detailType") override val detailType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: ImageDto?,
    @SerializedName("link") val link: LinkDto?,
) : DetailsBlock()
