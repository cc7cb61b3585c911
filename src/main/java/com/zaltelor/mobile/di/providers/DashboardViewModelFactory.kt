/*
 * Supplies DashboardViewModel to Dagger. get() resolves the mapper, dashboard source, tracker,
 * loading provider, safety buffer preferences and URL provider from their Providers. The
 * companion's provideDashboardViewModel then passes them to DashboardModule and null-checks the
 * result. Constructing the factory only captures providers, so every get() builds a new view model
 * from freshly requested dependencies.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.openbanking.dashboard.mapping.DashboardSectionMapper
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.BankAccountsUrlProvider
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.DashboardViewModel
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.openbanking.dashboard2.DashboardSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Field names such as dashboardUseCaseProvider differ from their types. Each field feeds exactly
 * one module parameter, matched by type.
 */
class DashboardViewModelFactory(
    private val module: DashboardModule,
    private val mapperProvider: Provider<DashboardSectionMapper>,
    private val dashboardUseCaseProvider: Provider<DashboardSource>,
    private val obAnalyticsProvider: Provider<DashboardTracker>,
    private val loadingViewDataUseCaseProvider: Provider<RoundedImageLoadingProvider>,
    private val unusedCreditToggleUseCaseProvider: Provider<SafetyBufferPreferences>,
    private val reAuthenticationDeepLinkUseCaseProvider: Provider<BankAccountsUrlProvider>
) : Factory<DashboardViewModel> {

    /**
     * The order matches the module method, with the tracker before the loading provider; the
     * module then reorders them for the DashboardViewModel constructor.
     */
    override fun get(): DashboardViewModel {
        return provideDashboardViewModel(
            module,
            mapperProvider.get(),
            dashboardUseCaseProvider.get(),
            obAnalyticsProvider.get(),
            loadingViewDataUseCaseProvider.get(),
            unusedCreditToggleUseCaseProvider.get(),
            reAuthenticationDeepLinkUseCaseProvider.get()
        )
    }

    companion object {
        /**
         * Static entry point for Java callers that builds the factory without resolving any
         * Provider.
         */
        @JvmStatic
        fun create(
            module: DashboardModule,
            mapperProvider: Provider<DashboardSectionMapper>,
            dashboardUseCaseProvider: Provider<DashboardSource>,
            obAnalyticsProvider: Provider<DashboardTracker>,
            loadingViewDataUseCaseProvider: Provider<RoundedImageLoadingProvider>,
            unusedCreditToggleUseCaseProvider: Provider<SafetyBufferPreferences>,
            reAuthenticationDeepLinkUseCaseProvider: Provider<BankAccountsUrlProvider>
        ): DashboardViewModelFactory {
            return DashboardViewModelFactory(
                module, mapperProvider, dashboardUseCaseProvider, obAnalyticsProvider,
                loadingViewDataUseCaseProvider, unusedCreditToggleUseCaseProvider, reAuthenticationDeepLinkUseCaseProvider
            )
        }

        /**
         * Can be called with dependencies that are already built, skipping the Providers; it
         * returns what the module builds once the null check passes.
         */
        fun provideDashboardViewModel(
            module: DashboardModule,
            mapper: DashboardSectionMapper,
            getOpenBankingInsightsDashboardUseCase: DashboardSource,
            obAnalytics: DashboardTracker,
            getLoadingViewDataUseCase: RoundedImageLoadingProvider,
            getUnusedCreditToggleUseCase: SafetyBufferPreferences,
            getReAuthenticationDeepLinkUseCase: BankAccountsUrlProvider
        ): DashboardViewModel {
            // If the module returned null, this throws a NullPointerException with the message
            // below instead of handing null to the injection site.
            return Preconditions.checkNotNull(
                module.provideDashboardViewModel(
                    mapper,
                    getOpenBankingInsightsDashboardUseCase,
                    obAnalytics,
                    getLoadingViewDataUseCase,
                    getUnusedCreditToggleUseCase,
                    getReAuthenticationDeepLinkUseCase
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
