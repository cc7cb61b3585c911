/*
 * Immutable view state for one account's detail screen. It pairs an image URL with a drawable
 * fallback and carries a ColorInt primary color, plus TitleValue lists for the overview and
 * additional sections.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.zaltelor.mobile.design.offers.viewdata.HeroRatingViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistorySectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue

/**
 * The address, both calls to action and the feedback hero rating are nullable; the overview and
 * additionalInfo lists may be empty.
 */
data class AccountDetailViewData(
    val id: String,
    val name: String,
    val type: String,
    val imageUrl: String,
    @DrawableRes val fallbackImage: Int,
    @ColorInt val primaryColor: Int,
    val status: String,
    val overview: List<TitleValue>,
    val accountNumber: String,
    val paymentHistory: PaymentHistorySectionViewData,
    val additionalInfo: List<TitleValue>,
    val address: TitleValue?,
    val disputeCta: DisputeCtaViewData?,
    val betterDealCta: AccountDetailBetterDealViewData?,
    val feedbackCaptureHeroRating: HeroRatingViewData?
)
