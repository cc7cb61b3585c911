/*
 * Gson-mapped help article with reading time, text fields, call-to-action entries and an analytics
 * name.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class ArticleDto(

    @SerializedName("timeToRead")
    val timeToRead: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("ctas")
    val ctas: List<CtaDto>?,

    @SerializedName("analyticsName")
    val analyticsName: String?
) {
    /**
     * Declared outside the constructor, so it is excluded from equals and hashCode; the repository
     * fills it after lookup.
     */
    var articleId: String? = null
}
