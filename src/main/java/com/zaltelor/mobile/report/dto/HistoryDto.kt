/*
 * Score history: a list of monthly change entries and the content used when there are none; both
 * default to null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class HistoryDto(
    @SerializedName("changes") var changes: List<HistoryMonthDto>? = null,
    @SerializedName("noChangesContent") var noChangesContent: NoChangesContentDto? = null
)
