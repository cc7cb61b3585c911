/*
 * A titled integer score; value reads as 0 when the JSON omits it.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ScoreDto(
    @SerializedName("title") var title: String?,
    @SerializedName("value") var value: Int
)
