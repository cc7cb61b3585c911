/*
 * Holds the display content for one product offer: identifiers, links, title, image, rating,
 * detail and feature lists, and optional sections. It also derives a whole-number eligibility
 * score from the optional eligibility value.
 */
package com.zaltelor.mobile.content.model

import com.zaltelor.mobile.offers.action.ProductType

/**
 * eligibilityScore is declared in the class body, so it is left out of equals, hashCode and the
 * copy parameters. It is recomputed on each construction: for example, eligibility 0.87 gives 8.7,
 * which truncates to 8, and null stays null.
 */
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
    val eligibilityDetail: EligibilityDetailData?,
    val additionalOffersDetail: AdditionalOffersDetailData?
) {
    // Eligibility multiplied by ten and truncated to a whole number
    val eligibilityScore: Int? = eligibility?.times(10)?.toInt()
}
