/*
 * Carries the data for a header component: a title and image, optional sections such as
 * eligibility, offer, rating, approval status and additional offers, and lists of detail rows and
 * feature strings.
 */
package com.zaltelor.mobile.offers.details.presentation.data

/**
 * The details and features lists are non-null, so an absent section shows up as an empty list. The
 * other sections use null when absent.
 */
data class DeltaHeaderComponentViewData(val title: String,
                            val subtitle: String?,
                            val subtitleColor: Int,
                            val image: ImageViewData,
                            val eligibility: Int?,
                            val eligibilityDetails: EligibilityDetailViewData?,
                            val offer: SpecialOfferViewData?,
                            val rating: RatingViewData?,
                            val details : List<HeaderDetailViewData>,
                            val features: List<String>,
                            val approvalStatus: ApprovalStatusViewData?,
                            val additionalOffers: AdditionalOffersDetailViewData?) : ComponentViewData()
