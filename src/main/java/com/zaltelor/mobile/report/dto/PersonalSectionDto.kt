/*
 * Gson fills a section and its rows from JSON by the serialized names; any text field may come
 * back null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * A list section of the personal report, such as telephones or employers.
 */
data class PersonalSectionDto(
    @SerializedName("title") val title: String?,
    @SerializedName("noItemsMessage") val noItemsMessage: String?,
    @SerializedName("items") val items: List<ItemDto?>
) {
    /**
     * One row of a section; its details list may hold null entries.
     */
    data class ItemDto(
        @SerializedName("title") val title: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("details") val details: List<TitleValueDto?>
    )
}
