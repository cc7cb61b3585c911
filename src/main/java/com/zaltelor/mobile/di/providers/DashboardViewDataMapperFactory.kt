/*
 * Lets Dagger obtain a DashboardSectionMapper by pulling five section mappers and the feedback
 * check from their Providers and passing them to DashboardModule.provideDashboardViewDataMapper.
 * Creating the factory only stores the module and the providers, and nothing is resolved until
 * get() runs. Each get() call asks every Provider again and builds a new mapper. The companion's
 * provideDashboardViewDataMapper is the one place that calls the module, and it wraps the result
 * in a null check.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.openbanking.dashboard.mapping.AffordabilitySectionMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.DashboardSectionMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.DebtToIncomeSectionMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.FeedbackVisibilityChecker
import com.zaltelor.mobile.openbanking.dashboard.mapping.ReAuthBannerViewDataMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.RiskyTransactionsViewDataMapper
import com.zaltelor.mobile.openbanking.dashboard.mapping.SafetyBufferMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DashboardViewDataMapperFactory(
    private val module: DashboardModule,
    private val debtToIncomeViewDataSectionMapperProvider: Provider<DebtToIncomeSectionMapper>,
    private val riskyTransactionsViewDataMapperProvider: Provider<RiskyTransactionsViewDataMapper>,
    private val affordabilityViewDataSectionMapperProvider: Provider<AffordabilitySectionMapper>,
    private val safetyBufferViewDataMapperProvider: Provider<SafetyBufferMapper>,
    private val reAuthBannerViewDataMapperProvider: Provider<ReAuthBannerViewDataMapper>,
    private val feedbackViewDataMapperProvider: Provider<FeedbackVisibilityChecker>
) : Factory<DashboardSectionMapper> {

    /**
     * Provider.get() calls are evaluated left to right in the module's parameter order. If any
     * Provider throws, the build stops before the module is invoked.
     */
    override fun get(): DashboardSectionMapper {
        return provideDashboardViewDataMapper(
            module,
            debtToIncomeViewDataSectionMapperProvider.get(),
            riskyTransactionsViewDataMapperProvider.get(),
            affordabilityViewDataSectionMapperProvider.get(),
            safetyBufferViewDataMapperProvider.get(),
            reAuthBannerViewDataMapperProvider.get(),
            feedbackViewDataMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: DashboardModule,
            debtToIncomeViewDataSectionMapperProvider: Provider<DebtToIncomeSectionMapper>,
            riskyTransactionsViewDataMapperProvider: Provider<RiskyTransactionsViewDataMapper>,
            affordabilityViewDataSectionMapperProvider: Provider<AffordabilitySectionMapper>,
            safetyBufferViewDataMapperProvider: Provider<SafetyBufferMapper>,
            reAuthBannerViewDataMapperProvider: Provider<ReAuthBannerViewDataMapper>,
            feedbackViewDataMapperProvider: Provider<FeedbackVisibilityChecker>
        ): DashboardViewDataMapperFactory {
            return DashboardViewDataMapperFactory(
                module, debtToIncomeViewDataSectionMapperProvider, riskyTransactionsViewDataMapperProvider,
                affordabilityViewDataSectionMapperProvider, safetyBufferViewDataMapperProvider,
                reAuthBannerViewDataMapperProvider, feedbackViewDataMapperProvider
            )
        }

        fun provideDashboardViewDataMapper(
            module: DashboardModule,
            debtToIncomeViewDataSectionMapper: DebtToIncomeSectionMapper,
            riskyTransactionsViewDataMapper: RiskyTransactionsViewDataMapper,
            affordabilityViewDataSectionMapper: AffordabilitySectionMapper,
            safetyBufferViewDataMapper: SafetyBufferMapper,
            reAuthBannerViewDataMapper: ReAuthBannerViewDataMapper,
            feedbackViewDataMapper: FeedbackVisibilityChecker
        ): DashboardSectionMapper {
            // checkNotNull throws a NullPointerException carrying the message below if the module
            // ever returns null, so a DashboardSectionMapper from this factory is never null.
            return Preconditions.checkNotNull(
                module.provideDashboardViewDataMapper(
                    debtToIncomeViewDataSectionMapper,
                    riskyTransactionsViewDataMapper,
                    affordabilityViewDataSectionMapper,
                    safetyBufferViewDataMapper,
                    reAuthBannerViewDataMapper,
                    feedbackViewDataMapper
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
