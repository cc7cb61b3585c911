/*
 * Top-level Gson model of the dashboard response. It gathers the affordability, debt-to-income,
 * risky transactions, safety buffer, articles and connections sections. Every section is nullable,
 * so each one may be absent on its own. showFeedback is a plain Boolean and decodes as false when
 * its key is missing.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class OpenBankingDashboardResponseDto(
    @SerializedName("affordabilitySection") val affordabilitySection: AffordabilitySectionDto?,
    @SerializedName("debtToIncomeSection") val debtToIncomeSection: DebtToIncomeSectionDto?,
    @SerializedName("riskyTransactionsSection") val riskyTransactionsSection: List<RiskyTransactionDto>?,
    @SerializedName("safetyBufferSection") val safetyBufferSection: SafetyBufferSectionDto?,
    @SerializedName("articles") val articles: ArticlesSectionDto?,
    @SerializedName("connectionsSummary") val connectionsSummary: ConnectionsSummaryDto?,
    @SerializedName("showFeedback") val showFeedback: Boolean
)
