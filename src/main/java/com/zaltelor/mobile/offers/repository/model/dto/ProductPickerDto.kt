package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A product picker page as the server sends it; a vertical may hold a nested picker as its child.
 */
data class ProductPickerDto(
    @SerializedName("id") val pickerId: String,
    @SerializedName("title") val title: String,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("verticals") val verticals: List<VerticalDto>,
    @SerializedName("variant") val variant: String?,
    @SerializedName("header") val header: HeaderDto?,
    @SerializedName("contentCategories") val contentCategories: List<ContentCategoryDto>?,
    @SerializedName("hero") val hero: ContentCardDto?,
    @SerializedName("shouldUseLegacyResultsLoader") val shouldUseLegacyResultsLoader: Boolean?,
    @SerializedName("intro") val intro: IntroDto?,
    @SerializedName("onboarding") val onboarding: OnboardingDto?,
)
