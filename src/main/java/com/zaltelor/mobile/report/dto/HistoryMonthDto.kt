/*
 * One month of score history: text labels, that month's changes, and the score and its change as
 * Ints, which read as 0 when absent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class HistoryMonthDto(
    @SerializedName("monthName") var monthName: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("changes") var changes: List<ChangesDto>?,
    @SerializedName("scoreChange") var scoreChange: Int,
    @SerializedName("score") var score: Int
)
