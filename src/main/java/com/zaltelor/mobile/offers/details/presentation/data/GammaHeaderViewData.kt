/*
 * Header view data close to EchoHeaderComponentViewData, adding a subtitle with a required color
 * int but lacking eligibility details and additional offers.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import androidx.annotation.ColorInt

data class GammaHeaderViewData(
    val title: String,
    val subtitle: String?,
    @ColorInt val subtitleColor: Int,
    val image: ImageViewData,
    val eligibility: Int?,
    val offer: SpecialOfferViewData?,
    val rating: RatingViewData?,
    val details: List<HeaderDetailViewData>,
    val features: List<String>,
    val approvalStatus: ApprovalStatusViewData?
) : ComponentViewData()
