/*
 * Gson model of a titled section holding a list of items plus a noItemsMessage string. Each item
 * has a title, a value and optional details, and details nest further title–value lists under
 * information, dates and additionalDetails. Every field is nullable, so readers walking section,
 * item and details must handle null at each level.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ProtectiveRegistrationDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("noItemsMessage")
    val noItemsMessage: String?,
    @SerializedName("items")
    val items: List<ItemDto>?
) {
    data class ItemDto(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("details")
        val details: DetailsDto?
    )

    /**
     * Groups three optional blocks, and two of those blocks carry their own title.
     */
    data class DetailsDto(
        @SerializedName("title")
        val title: String?,
        @SerializedName("information")
        val information: List<TitleValueDto>?,
        @SerializedName("dates")
        val dates: DatesDto?,
        @SerializedName("additionalDetails")
        val additionalDetails: AdditionalDetailsDto?
    )

    data class DatesDto(
        @SerializedName("title")
        val title: String?,
        @SerializedName("information")
        val information: List<TitleValueDto>?
    )

    data class AdditionalDetailsDto(
        @SerializedName("title")
        val title: String?,
        @SerializedName("items")
        val items: List<TitleValueDto>?
    )
}
