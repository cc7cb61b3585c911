/*
 * Models the public-information part of a report. It holds items with a title, a value and
 * optional details, plus a message for when there are none.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PublicInformationDto(
    @SerializedName("title") val title: String?,
    @SerializedName("noItemsMessage") val noItemsMessage: String?,
    @SerializedName("items") val items: List<ItemDto>?
) {
    data class ItemDto(
        @SerializedName("title") val title: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("details") val details: DetailsDto?
    )

    /**
     * The dates key reuses AdditionalDetailsDto, so dates arrive as a title and a list of
     * title-value pairs under the information key.
     */
    data class DetailsDto(
        @SerializedName("title") val title: String?,
        @SerializedName("information") val information: List<TitleValueDto>?,
        @SerializedName("dates") val dates: AdditionalDetailsDto?,
        @SerializedName("additionalDetails") val additionalDetails: AdditionalDetailsDto?
    )

    data class AdditionalDetailsDto(
        @SerializedName("title") val title: String?,
        @SerializedName("information") val information: List<TitleValueDto>?
    )
}
