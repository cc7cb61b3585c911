/*
 * Builds the complete dashboard model from the response DTO by handing each section to its own
 * section mapper, all supplied through the constructor. Affordability, debt-to-income, risky
 * transactions and safety buffer are mapped only when present and stay null otherwise, while
 * articles and the connections summary must be present.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.openbanking.dashboard3.OpenBankingDashboardResponseDto

class ReportMapperImpl(
    private val affordabilitySectionMapper: AffordabilityMapper,
    private val debtToIncomeSectionDataMapper: DebtToIncomeMapper,
    private val riskyTransactionsSectionDataMapper: RiskyTransactionsMapper,
    private val safetyBufferSectionDataMapper: SafetyBufferMapper,
    private val articlesDataMapper: ArticlesMapper,
    private val connectionsSummaryDataMapper: ConnectionsSummaryMapper
) : ReportMapper {

    /**
     * Articles and connectionsSummary are asserted non-null with !!, so a response lacking either
     * throws NullPointerException here instead of producing a partial model; showFeedback is
     * copied directly.
     */
    override fun map(dto: OpenBankingDashboardResponseDto): OpenBankingDashboardData {
        return OpenBankingDashboardData(
            affordabilitySection = dto.affordabilitySection?.let { affordabilitySectionMapper.mapAffordability(it) },
            debtToIncomeSection = dto.debtToIncomeSection?.let { debtToIncomeSectionDataMapper.mapDebtToIncome(it) },
            riskyTransactionsSection = dto.riskyTransactionsSection?.let { riskyTransactionsSectionDataMapper.mapRiskyTransactions(it) },
            safetyBufferSection = dto.safetyBufferSection?.let { safetyBufferSectionDataMapper.mapSafetyBuffer(it) },
            articles = articlesDataMapper.mapArticles(dto.articles!!),
            showFeedback = dto.showFeedback,
            connectionsSummaryData = connectionsSummaryDataMapper.mapConnectionsSummary(dto.connectionsSummary!!)
        )
    }
}
