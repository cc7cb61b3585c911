/*
 * Immutable header view data that is a ComponentViewData; nullable fields mark optional parts,
 * while details and features are non-null lists that may be empty.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class EchoHeaderComponentViewData(
    val title: String,
    val image: ImageViewData,
    val eligibility: Int?,
    val eligibilityDetails: EligibilityDetailViewData?,
    val offer: SpecialOfferViewData?,
    val rating: RatingViewData?,
    val details: List<HeaderDetailViewData>,
    val features: List<String>,
    val approvalStatus: ApprovalStatusViewData?,
    val additionalOffers: AdditionalOffersDetailViewData?
) : ComponentViewData()
