/*
 * Models the electoral-roll part of a report. It has a title, a message for when there are no
 * items, and items that each carry a title, a value and optional details split into address, dates
 * and additional sections.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ElectoralRollDto(
    @SerializedName("title") val title: String?,
    @SerializedName("noItemsMessage") val noItemsMessage: String?,
    @SerializedName("items") val items: List<ItemDto>?
) {
    /**
     * This is a separate type from PublicInformationDto.ItemDto despite the same name, because its
     * details use this file's DetailsDto.
     */
    data class ItemDto(
        @SerializedName("title") val title: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("details") val details: DetailsDto?
    )

    data class DetailsDto(
        @SerializedName("addressInformation") val addressInformation: AddressInformationDto?,
        @SerializedName("datesInformation") val datesInformation: DatesInformationDto?,
        @SerializedName("additionalDetails") val additionalDetails: AdditionalDetailsDto?
    )

    data class DatesInformationDto(
        @SerializedName("title") val title: String?,
        @SerializedName("dates") val dates: List<TitleValueDto>?
    )

    data class AdditionalDetailsDto(
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<TitleValueDto>?
    )

    /**
     * Holds a single address pair, while the dates and additional sections hold lists.
     */
    data class AddressInformationDto(
        @SerializedName("title") val title: String?,
        @SerializedName("address") val address: TitleValueDto?
    )
}
