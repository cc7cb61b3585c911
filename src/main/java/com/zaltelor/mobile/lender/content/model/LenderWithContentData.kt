/*
 * Holds a lender's fields, without contentId, together with the three content fields of
 * LenderContentData; every field defaults to null.
 */
package com.zaltelor.mobile.lender.content.model

data class LenderWithContentData(
    val partner: Boolean? = null,
    val lenderName: String? = null,
    val lenderLogo: String? = null,
    val missedPayments: List<MissedPaymentData>? = null,
    val missedPaymentsContent: MissedPaymentsContentData? = null,
    val actions: ActionsData? = null,
    val helpArticles: HelpArticlesData? = null
)
