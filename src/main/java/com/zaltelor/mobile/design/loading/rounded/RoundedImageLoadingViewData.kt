/*
 * Pairs an optional image URL with the ResultsLoadingCopy entries to show.
 */
package com.zaltelor.mobile.design.loading.rounded

import com.zaltelor.mobile.core.forms.ResultsLoadingCopy

data class RoundedImageLoadingViewData(
    val imageUrl: String?,
    val textList: List<ResultsLoadingCopy>
)
