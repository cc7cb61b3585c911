/*
 * Holds a titled list of help articles; both fields are optional.
 */
package com.zaltelor.mobile.lender.content.model

data class HelpArticlesData(
    val title: String? = null,
    val articles: List<ArticleData>? = null,
)
