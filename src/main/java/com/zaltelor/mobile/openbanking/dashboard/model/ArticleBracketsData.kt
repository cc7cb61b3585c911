/*
 * Sorts article lists into five buckets: zero to third, plus completed.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class ArticleBracketsData(
    val zero: List<ArticlesData>,
    val first: List<ArticlesData>,
    val second: List<ArticlesData>,
    val third: List<ArticlesData>,
    val completed: List<ArticlesData>
)
