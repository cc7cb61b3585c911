/*
 * Gson fills these fields by their serialized names. items is typed non-null, but Gson bypasses
 * Kotlin's null checks, so a missing key leaves it null at runtime.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The financial connections and other names of the personal section.
 */
data class ConnectionsAndOtherNamesDto(
    @SerializedName("title") val title: String?,
    @SerializedName("noItemsMessage") val noItemsMessage: String?,
    @SerializedName("items") val items: List<ItemDto>
) {
    /**
     * Each item's details list may hold null entries, as its element type allows.
     */
    data class ItemDto(
        @SerializedName("title") val title: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("details") val details: List<TitleValueDto?>
    )
}
