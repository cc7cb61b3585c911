/*
 * Aggregates all dashboard sections: the four insight sections are nullable, while articles,
 * connections summary and the feedback flag are required.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class OpenBankingDashboardData(
    val affordabilitySection: AffordabilitySectionData?,
    val debtToIncomeSection: DebtToIncomeSectionData?,
    val riskyTransactionsSection: RiskyTransactionsSectionData?,
    val safetyBufferSection: SafetyBufferSectionData?,
    val articles: ArticlesSectionData,
    val connectionsSummaryData: ConnectionsSummaryData,
    val showFeedback: Boolean
)
