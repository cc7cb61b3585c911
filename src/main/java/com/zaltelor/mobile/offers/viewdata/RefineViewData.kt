package com.zaltelor.mobile.offers.viewdata

/**
 * The "change your answers" bar: its text, the button's and the form it opens.
 */
data class RefineViewData(
    val description: String,
    val buttonText: String,
    val linkUrl: String,
    val fpbCategory: String
)
