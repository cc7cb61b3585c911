/*
 * Gson wrapper that holds the article brackets under the JSON key brackets.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class ArticlesSectionDto(@SerializedName("brackets") val brackets: ArticleBracketsDto?)
