/*
 * Carries the content of one header component variant, itself a ComponentViewData subtype.
 */
package com.zaltelor.mobile.offers.details.presentation.data

/**
 * Nullable fields are optional parts of the header, and details and features are lists that may be
 * empty.
 */
data class AlphaHeaderComponentViewData(
    val title: String,
    val subtitle: String?,
    val subtitleColor: Int,
    val image: ImageViewData,
    val eligibility: Int?,
    val offer: SpecialOfferViewData?,
    val rating: RatingViewData?,
    val details: List<HeaderDetailViewData>,
    val features: List<String>,
    val approvalStatus: ApprovalStatusViewData?
) : ComponentViewData()
