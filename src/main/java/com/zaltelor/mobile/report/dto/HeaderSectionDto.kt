/*
 * Gson model for the report header: the score, its min and max bounds and its band as plain Ints,
 * plus a provider and three titled ScoreDto figures; Ints missing from the JSON read as 0.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class HeaderSectionDto(
    @SerializedName("minScore") var minScore: Int,
    @SerializedName("maxScore") var maxScore: Int,
    @SerializedName("score") var score: Int,
    @SerializedName("scoreBand") var scoreBand: Int,
    @SerializedName("provider") var provider: ProviderDto?,
    @SerializedName("areaScore") var areaScore: ScoreDto?,
    @SerializedName("scoreChange") var scoreChange: ScoreDto?,
    @SerializedName("marketScore") var marketScore: ScoreDto?
)
