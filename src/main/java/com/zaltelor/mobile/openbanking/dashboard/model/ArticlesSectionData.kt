/*
 * Wraps the bucketed article lists as one dashboard section.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class ArticlesSectionData(val brackets: ArticleBracketsData)
