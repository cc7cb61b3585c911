package com.zaltelor.mobile.offers.details.presentation.data

/**
 * This class is not Parcelable, unlike the additional-info types here.
 */
data class InterstitialViewData(
    val primaryImage: String,
    val description: String,
    val transferDelay: Int,
    val secondaryImage: String?,
    val disclaimer: String?
)
