/*
 * Declares how the open-banking dashboard's object graph is built. Six section mappers are created
 * with no arguments and combined into a ReportMapperImpl. That report mapper, the API and a
 * SchedulerProvider feed OpenBankingDashboardRepository, which in turn backs DashboardSourceImpl.
 * The module holds no state, so every provide method builds a new object when called, and only the
 * repository binding carries a scope annotation.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.openbanking.dashboard2.DashboardSource
import com.zaltelor.mobile.openbanking.dashboard2.DashboardSourceImpl
import com.zaltelor.mobile.openbanking.data.mapper.AffordabilityMapper
import com.zaltelor.mobile.openbanking.data.mapper.ArticlesMapper
import com.zaltelor.mobile.openbanking.data.mapper.ConnectionsSummaryMapper
import com.zaltelor.mobile.openbanking.data.mapper.DebtToIncomeMapper
import com.zaltelor.mobile.openbanking.data.mapper.ReportMapper
import com.zaltelor.mobile.openbanking.data.mapper.ReportMapperImpl
import com.zaltelor.mobile.openbanking.data.mapper.RiskyTransactionsMapper
import com.zaltelor.mobile.openbanking.data.mapper.SafetyBufferMapper
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.Module
import com.zaltelor.mobile.csapi.di.UserScoped
import dagger.Provides

@Module
class OpenBankingModule {

    /**
     * Exposes the combined mapper as the ReportMapper interface, so the repository binding depends
     * on that type rather than on ReportMapperImpl.
     */
    @Provides
    fun provideOpenBankingInsightsDataMapper(
        affordabilitySectionMapper: AffordabilityMapper,
        debtToIncomeSectionDataMapper: DebtToIncomeMapper,
        riskyTransactionsSectionDataMapper: RiskyTransactionsMapper,
        safetyBufferSectionDataMapper: SafetyBufferMapper,
        articlesDataMapper: ArticlesMapper,
        connectionsSummaryDataMapper: ConnectionsSummaryMapper
    ) : ReportMapper = ReportMapperImpl(
        affordabilitySectionMapper,
        debtToIncomeSectionDataMapper,
        riskyTransactionsSectionDataMapper,
        safetyBufferSectionDataMapper,
        articlesDataMapper,
        connectionsSummaryDataMapper
    )

    /**
     * The binding type is the inferred ArticlesMapper class; the same holds for each no-argument
     * mapper provider below.
     */
    @Provides
    fun provideArticlesDataMapper() = ArticlesMapper()

    /**
     * Builds a new DashboardSourceImpl on each call, wrapping whichever repository instance is
     * injected.
     */
    @Provides
    fun provideOpenBankingDataSource(
        openBankingRepository: OpenBankingDashboardRepository
    ) : DashboardSource = DashboardSourceImpl(openBankingRepository)

    @Provides
    @UserScoped
    fun provideOpenBankingRepository(
        openBankingApi: OpenBankingApi,
        openBankingInsightsDataMapper: ReportMapper,
        schedulerProvider: SchedulerProvider
    ) = OpenBankingDashboardRepository(openBankingApi, openBankingInsightsDataMapper, schedulerProvider)

    @Provides
    fun provideSafetyBufferSectionDataMapper() = SafetyBufferMapper()

    @Provides
    fun provideAffordabilitySectionMapper() = AffordabilityMapper()

    @Provides
    fun provideDebtToIncomeSectionDataMapper() = DebtToIncomeMapper()

    @Provides
    fun provideConnectionsSummaryDataMapper() = ConnectionsSummaryMapper()

    @Provides
    fun provideRiskyTransactionsSectionDataMapper() = RiskyTransactionsMapper()
}
