/*
 * Gson-mapped help section: a title and the articles getArticle searches.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class HelpArticlesDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("articles")
    val articles: List<ArticleDto>?
)
