package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents a component block in the details array.
 */
data class DetailsComponentDto(
    @SerializedName("detailType")
    override val detailType: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("image")
    val image: ImageDto?,
    @SerializedName("icon")
    val icon: ImageDto?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("items")
    val items: List<DetailDto>?
) : DetailsBlock()
