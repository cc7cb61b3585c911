/*
 * Gson model that groups article lists by bracket: zero through third, plus completed. Each list
 * is nullable, so a missing key leaves null rather than an empty list.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class ArticleBracketsDto(
    @SerializedName("zero") val zero: List<ArticlesDto>?,
    @SerializedName("first") val first: List<ArticlesDto>?,
    @SerializedName("second") val second: List<ArticlesDto>?,
    @SerializedName("third") val third: List<ArticlesDto>?,
    @SerializedName("completed") val completed: List<ArticlesDto>?
)
