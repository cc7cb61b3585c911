/*
 * Holds display data for one offer result row. Next to the usual title, rating and details, it may
 * carry a special offer ribbon and additional offers, each nullable.
 */
package com.zaltelor.mobile.offers.viewdata

import androidx.annotation.ColorRes
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData

/**
 * The identifier is the id's Int hash widened to Long. Equal ids always share an identifier, and
 * different ids can collide.
 */
data class DeltaResultItemViewData(
    override val id: String,
    override val detailsPath: String,
    override val productId: String,
    val title: String,
    val subtitle: String?,
    @ColorRes val subtitleColorRes: Int,
    val eligibility: Int?,
    val rating: OffersRatingBarViewData?,
    val imageUrl: String?,
    val specialOffer: SpecialOfferViewData?,
    val details: List<KeyDetailsViewData>,
    val approvalStatus: ApprovalStatusViewData?,
    val additionalOffers: AdditionalOffersViewData?
) : ResultItemViewData(identifier = id.hashCode().toLong())
