package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The monthly changes of the overview: past months and the upcoming report.
 */
data class ChangesSectionDto(
    @SerializedName("history") val history: HistoryDto?,
    @SerializedName("upcoming") val upcoming: UpcomingDto?
)
