/*
 * Describes one product's details for Gson deserialization. Each property reads the JSON key named
 * in its SerializedName, and nested objects and lists map onto the other DTOs in this package.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties except moreDetails are nullable, so an absent key leaves null. moreDetails is a
 * non-null Boolean with no default, so Gson builds the object without running the constructor's
 * null checks, and a missing key leaves it false.
 */
data class ProductDetailsDto(
    @SerializedName("productType") val productType: String?,
    @SerializedName("offerId") val offerId: String?,
    @SerializedName("detailsUrl") val detailsUrl: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("partnerId") val partnerId: String?,
    @SerializedName("quoteReference") val quoteReference: String?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: ImageDto?,
    @SerializedName("subtitle") val subtitle: SubtitleDto?,
    @SerializedName("moreDetails") val moreDetails: Boolean,
    @SerializedName("eligibility") val eligibility: Double?,
    @SerializedName("offer") val offer: SpecialOfferDto?,
    @SerializedName("rating") val rating: RatingDto?,
    @SerializedName("keyDetails") val keyDetails: List<DetailDto>?,
    @SerializedName("details") val details: List<DetailDto>?,
    @SerializedName("features") val features: List<FeatureDto>?,
    @SerializedName("disclaimer") val disclaimer: DisclaimerDto?,
    @SerializedName("paymentTerms") val paymentTerms: PaymentTermsDto?,
    @SerializedName("applicationDetails") val applicationDetails: ApplicationDetailsDto?,
    @SerializedName("approvalStatus") val approvalStatus: ApprovalStatusDto?,
    @SerializedName("eligibilityDetails") val eligibilityDetails: EligibilityDetailsDto?,
    @SerializedName("additionalOffers") val additionalOffers: AdditionalOffersDetailDto?
)
