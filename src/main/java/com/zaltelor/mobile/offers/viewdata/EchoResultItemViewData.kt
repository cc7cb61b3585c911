/*
 * Holds display data for one offer result row without a subtitle. Special offer, approval status
 * and additional offers may each be null.
 */
package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData

/**
 * The identifier comes from id.hashCode(), so rebuilding the item with the same id keeps its
 * identifier.
 */
data class EchoResultItemViewData(
    override val id: String,
    override val detailsPath: String,
    override val productId: String,
    val title: String,
    val eligibility: Int?,
    val rating: OffersRatingBarViewData?,
    val imageUrl: String?,
    val specialOffer: SpecialOfferViewData?,
    val details: List<KeyDetailsViewData>,
    val approvalStatus: ApprovalStatusViewData?,
    val additionalOffers: AdditionalOffersViewData?
) : ResultItemViewData(identifier = id.hashCode().toLong())
