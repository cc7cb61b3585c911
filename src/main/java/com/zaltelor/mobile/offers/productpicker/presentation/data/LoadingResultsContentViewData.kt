/*
 * Pairs one image URL with a list of title-and-description copy entries.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class LoadingResultsContentViewData(
    val imageUrl: String,
    val copyList: List<LoadingResultsCopyViewData>,
)
