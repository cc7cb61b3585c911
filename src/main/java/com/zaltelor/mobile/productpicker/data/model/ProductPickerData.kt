/*
 * Describes one picker screen as a tree, since each vertical may hold a child ProductPickerData,
 * plus optional header, categories, hero card, intro and onboarding.
 */
package com.zaltelor.mobile.productpicker.data.model

data class ProductPickerData(
    var id: String,
    var title: String,
    var deeplink: String?,
    var verticals: List<VerticalData>,
    var variant: ProductPickerVariant?,
    val header: HeaderData?,
    val contentCategories: List<ContentCategoryData>?,
    val heroCard: ContentCardData?,
    val shouldUseLegacyResultsLoader: Boolean?,
    val intro: IntroData?,
    val onboarding: OnboardingData?,
)
