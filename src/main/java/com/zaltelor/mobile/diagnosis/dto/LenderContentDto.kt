/*
 * Gson-mapped content for one lender, fetched by contentId; missedPaymentsContent reads the JSON
 * key "missedPayments".
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class LenderContentDto(
    @SerializedName("missedPayments")
    val missedPaymentsContent: MissedPaymentContentDto?,
    @SerializedName("actions")
    val actions: ActionsDto?,
    @SerializedName("helpArticles")
    val helpArticles: HelpArticlesDto?
)
