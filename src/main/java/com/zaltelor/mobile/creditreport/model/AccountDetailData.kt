/*
 * Groups an account's detail content: overview and extra title-value rows, number, payment
 * history, address and three optional call-to-action blocks; every field defaults to null.
 */
package com.zaltelor.mobile.creditreport.model

data class AccountDetailData(
    var overview: List<TitleValueData>? = null,
    var accountNumber: String? = null,
    var paymentHistory: PaymentHistoryData? = null,
    var additionalInfo: List<TitleValueData>? = null,
    var address: TitleValueData? = null,
    var disputeCta: DisputeCtaData? = null,
    var findBetterDealCta: FindBetterDealCtaData? = null,
    var offersCta: AccountDetailOffersCtaDto? = null,
)
