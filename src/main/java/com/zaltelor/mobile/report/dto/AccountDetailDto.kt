/*
 * Gson model for one account's detail: title–value lists, an account number, payment history, an
 * address and three call-to-action objects, all nullable because any JSON key may be absent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class AccountDetailDto(
    @SerializedName("overview")
    val overview: List<TitleValueDto>?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("paymentHistory")
    val paymentHistory: PaymentHistoryDto?,
    @SerializedName("additionalInformation")
    val additionalInfo: List<TitleValueDto>?,
    @SerializedName("address")
    val address: TitleValueDto?,
    @SerializedName("raiseDisputeCta")
    val disputeCta: DisputeCtaDto?,
    @SerializedName("findBetterDealCta")
    val findBetterDealCta: FindBetterDealCtaDto?,
    @SerializedName("offersCta")
    val offersCta: AccountDetailOffersCtaDto?
)
