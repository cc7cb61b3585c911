/*
 * One picker screen: identifier, title, optional deep link, ordered items and optional onboarding
 * data.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class ProductPickerViewData(
    val id: String,
    val title: String,
    val deepLink: String?,
    val productPickerItems: List<ProductPickerItemViewData>,
    val onboardingViewData: OnboardingViewData?,
)
