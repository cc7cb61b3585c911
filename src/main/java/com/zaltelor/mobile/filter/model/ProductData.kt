/*
 * Models one product offer: identifiers, display content, detail and feature lists, and optional
 * rating, payment terms, approval and extra offers. eligibilityScore is recomputed on every read:
 * an eligibility of 0.87 gives 8.7 and then 8, 0.05 gives 0, and a null eligibility gives null
 * rather than zero.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.ProductType

data class ProductData(
    val productType: ProductType,
    val offerId: String,
    val detailsUrl: String,
    val productId: String,
    val partnerId: String,
    val quoteReference: String?,
    val issuer: String?,
    val title: String,
    val image: ImageData,
    val subtitle: SubtitleData?,
    val moreDetails: Boolean,
    val eligibility: Double?,
    val offer: SpecialOfferData?,
    val rating: RatingData?,
    val keyDetails: List<DetailData>,
    val details: List<DetailData>,
    val features: List<FeatureData>,
    val disclaimer: DisclaimerData?,
    val paymentTerms: FrequencyData?,
    val applicationDetails: ApplicationDetailsData,
    val approvalStatus: ApprovalStatusData?,
    val additionalOffers: AdditionalOffersData?
) {
    /**
     * Eligibility scaled by ten and truncated to a whole number.
     */
    val eligibilityScore: Int?
        get() = eligibility?.times(10)?.toInt()
}
