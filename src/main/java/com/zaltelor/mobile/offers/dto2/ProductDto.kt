/*
 * Models one offered product as decoded by Gson. It holds string identifiers and display texts,
 * plus nested DTOs from both the dto and dto2 packages that carry its rating, details, terms and
 * status. IneligibleOffersDto holds these objects in its products list.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName
import com.zaltelor.mobile.offers.dto.DetailDto
import com.zaltelor.mobile.offers.dto.DisclaimerDto
import com.zaltelor.mobile.offers.dto.FeatureDto
import com.zaltelor.mobile.offers.dto.ImageDto

data class ProductDto(
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("detailsUrl")
    val detailsUrl: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("partnerId")
    val partnerId: String?,
    @SerializedName("quoteReference")
    val quoteReference: String?,
    @SerializedName("issuer")
    val issuer: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: ImageDto?,
    @SerializedName("subtitle")
    val subtitle: SubtitleDto?,
    @SerializedName("moreDetails")
    val moreDetails: Boolean,
    @SerializedName("eligibility")
    val eligibility: Double?,
    @SerializedName("offer")
    val offer: SpecialOfferDto?,
    @SerializedName("rating")
    val rating: RatingDto?,
    @SerializedName("keyDetails")
    val keyDetails: List<DetailDto>?,
    @SerializedName("details")
    val details: List<DetailDto>?,
    @SerializedName("features")
    val features: List<FeatureDto>?,
    @SerializedName("disclaimer")
    val disclaimer: DisclaimerDto?,
    @SerializedName("paymentTerms")
    val paymentTerms: PaymentTermsDto?,
    @SerializedName("applicationDetails")
    val applicationDetails: ApplicationDetailsDto?,
    @SerializedName("approvalStatus")
    val approvalStatus: ApprovalStatusDto?,
    @SerializedName("additionalOffers")
    val additionalOffers: AdditionalOffersDto?,
)
