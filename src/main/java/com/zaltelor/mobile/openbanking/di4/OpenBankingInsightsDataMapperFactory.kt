/*
 * Builds the ReportMapper that combines six section mappers. The factory holds one provider per
 * section. Each get() pulls a mapper from every provider, in constructor order, and passes all six
 * to OpenBankingModule.provideOpenBankingInsightsDataMapper, which builds a ReportMapperImpl from
 * them. Nothing is cached, so each call yields a new report mapper wired to whatever instances the
 * providers return at that moment.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.AffordabilityMapper
import com.zaltelor.mobile.openbanking.data.mapper.ArticlesMapper
import com.zaltelor.mobile.openbanking.data.mapper.ConnectionsSummaryMapper
import com.zaltelor.mobile.openbanking.data.mapper.DebtToIncomeMapper
import com.zaltelor.mobile.openbanking.data.mapper.ReportMapper
import com.zaltelor.mobile.openbanking.data.mapper.RiskyTransactionsMapper
import com.zaltelor.mobile.openbanking.data.mapper.SafetyBufferMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each field pairs one provider with one ReportMapperImpl constructor argument in the module, so
 * adding a section means adding a provider here, in create and in both proxy signatures.
 */
class OpenBankingInsightsDataMapperFactory(
  private val module: OpenBankingModule,
  private val affordabilitySectionMapperProvider: Provider<AffordabilityMapper>,
  private val debtToIncomeSectionDataMapperProvider: Provider<DebtToIncomeMapper>,
  private val riskyTransactionsSectionDataMapperProvider: Provider<RiskyTransactionsMapper>,
  private val safetyBufferSectionDataMapperProvider: Provider<SafetyBufferMapper>,
  private val articlesDataMapperProvider: Provider<ArticlesMapper>,
  private val connectionsSummaryDataMapperProvider: Provider<ConnectionsSummaryMapper>
) : Factory<ReportMapper> {
  /**
   * All six providers are resolved before the module call, so an exception from any one of them
   * stops the report mapper from being built. The parameter types all differ, so passing them in
   * the wrong order fails to compile instead of miswiring sections.
   */
  override fun get(): ReportMapper = proxyOpenBankingInsightsDataMapper(module,
      affordabilitySectionMapperProvider.get(),
      debtToIncomeSectionDataMapperProvider.get(),
      riskyTransactionsSectionDataMapperProvider.get(),
      safetyBufferSectionDataMapperProvider.get(),
      articlesDataMapperProvider.get(),
      connectionsSummaryDataMapperProvider.get())

  companion object {
    // Only stores the module and the six providers; no mapper is resolved until get() runs.
    @JvmStatic
    fun create(
      module: OpenBankingModule,
      affordabilitySectionMapperProvider: Provider<AffordabilityMapper>,
      debtToIncomeSectionDataMapperProvider: Provider<DebtToIncomeMapper>,
      riskyTransactionsSectionDataMapperProvider: Provider<RiskyTransactionsMapper>,
      safetyBufferSectionDataMapperProvider: Provider<SafetyBufferMapper>,
      articlesDataMapperProvider: Provider<ArticlesMapper>,
      connectionsSummaryDataMapperProvider: Provider<ConnectionsSummaryMapper>
    ): OpenBankingInsightsDataMapperFactory = OpenBankingInsightsDataMapperFactory(module,
        affordabilitySectionMapperProvider, debtToIncomeSectionDataMapperProvider,
        riskyTransactionsSectionDataMapperProvider, safetyBufferSectionDataMapperProvider,
        articlesDataMapperProvider, connectionsSummaryDataMapperProvider)

    // Lets callers that already hold the six mappers build a report mapper without providers; a
    // null from the module throws NullPointerException with the message below.
    fun proxyOpenBankingInsightsDataMapper(
      module: OpenBankingModule,
      affordabilitySectionMapper: AffordabilityMapper,
      debtToIncomeSectionDataMapper: DebtToIncomeMapper,
      riskyTransactionsSectionDataMapper: RiskyTransactionsMapper,
      safetyBufferSectionDataMapper: SafetyBufferMapper,
      articlesDataMapper: ArticlesMapper,
      connectionsSummaryDataMapper: ConnectionsSummaryMapper
    ): ReportMapper = Preconditions.checkNotNull(
        module.provideOpenBankingInsightsDataMapper(affordabilitySectionMapper,
            debtToIncomeSectionDataMapper, riskyTransactionsSectionDataMapper,
            safetyBufferSectionDataMapper, articlesDataMapper, connectionsSummaryDataMapper),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
