/*
 * Holds everything one offer result row shows: title, subtitle with a colour resource, rating,
 * image, ribbon, key details and approval status. The identifier passed to ResultItemViewData
 * comes from the id.
 */
package com.zaltelor.mobile.offers.viewdata

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData

/**
 * subtitleColorRes is a resource id, while backgroundColor is an already resolved colour value or
 * null. The identifier is id.hashCode() widened to Long, so "abc" gives 96354.
 */
data class BetaResultItemViewData(
    override val id: String,
    override val detailsPath: String,
    override val productId: String,
    val title: String,
    val subtitle: String?,
    @ColorRes val subtitleColorRes: Int,
    val eligibility: Int?,
    val rating: OffersRatingBarViewData?,
    val imageUrl: String?,
    val ribbonText: String?,
    val details: List<KeyDetailsViewData>,
    @ColorInt val backgroundColor: Int?,
    val approvalStatus: ApprovalStatusViewData?
) : ResultItemViewData(identifier = id.hashCode().toLong())
