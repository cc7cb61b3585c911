/*
 * One title-and-description pair, used as an entry in a loading-results copy list.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class LoadingResultsCopyViewData(
    val title: String,
    val description: String,
)
