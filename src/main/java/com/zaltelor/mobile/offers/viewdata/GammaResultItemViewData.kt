package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData

/**
 * View data for a result item in the gamma results layout.
 */
data class GammaResultItemViewData(
    override val id: String,
    override val detailsPath: String,
    override val productId: String,
    val title: String,
    val subtitle: String?,
    val subtitleColorRes: Int,
    val eligibility: Int?,
    val rating: OffersRatingBarViewData?,
    val imageUrl: String?,
    val ribbonText: String?,
    val details: List<KeyDetailsViewData>,
    val approvalStatus: ApprovalStatusViewData?
) : ResultItemViewData(id.hashCode().toLong())
