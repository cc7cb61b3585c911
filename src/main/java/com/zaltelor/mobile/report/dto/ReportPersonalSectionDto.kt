/*
 * A personal-details section: its heading, a list of items, and the noItemsMessage text, all
 * nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportPersonalSectionDto(
    @SerializedName("title") var title: String?,
    @SerializedName("noItemsMessage") var noItemsMessage: String?,
    @SerializedName("items") var items: List<ReportPersonalSectionItemDto>?
)
