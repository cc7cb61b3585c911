/*
 * Builds an AccountsPresenter on demand for Dagger. get resolves five dependencies from their
 * Providers, then hands them to PresenterModule.provideOffersPresenter through the companion's
 * static helper, which rejects a null result. The factory stores only the module and the
 * Providers. Each get call therefore reads the Providers again and asks the module for a fresh
 * presenter. create is the static entry point that wires the module and the Providers together.
 */
package com.zaltelor.mobile.di.modules

import com.zaltelor.mobile.report.accounts.presentation.list.AccountsPresenter
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.overview.accounts.AccountsRepository
import com.zaltelor.mobile.report.account.presentation.list.mapper.AccountsListMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The Provider arguments must be given in this order, because create and get pass them by position
 * to the matching parameters.
 */
class OffersPresenterFactory(
    private val module: PresenterModule,
    private val styleMapperProvider: Provider<AccountsListMapper>,
    private val accountsUseCaseProvider: Provider<AccountsRepository>,
    private val reportAnalyticsProvider: Provider<ReportAnalytics>,
    private val dismissedOffersCtaUseCaseProvider: Provider<DismissedOffersSource>,
    private val setDismissedOffersCtaUseCaseProvider: Provider<DismissedOffersWriter>
) : Factory<AccountsPresenter> {

    /**
     * Each Provider is read when get is called, not when the factory is built, so dependencies are
     * resolved lazily, once per presenter.
     */
    override fun get(): AccountsPresenter {
        return provideOffersPresenter(
            module, styleMapperProvider.get(), accountsUseCaseProvider.get(),
            reportAnalyticsProvider.get(), dismissedOffersCtaUseCaseProvider.get(),
            setDismissedOffersCtaUseCaseProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: PresenterModule,
            styleMapperProvider: Provider<AccountsListMapper>,
            accountsUseCaseProvider: Provider<AccountsRepository>,
            reportAnalyticsProvider: Provider<ReportAnalytics>,
            dismissedOffersCtaUseCaseProvider: Provider<DismissedOffersSource>,
            setDismissedOffersCtaUseCaseProvider: Provider<DismissedOffersWriter>
        ): OffersPresenterFactory {
            return OffersPresenterFactory(
                module, styleMapperProvider, accountsUseCaseProvider, reportAnalyticsProvider,
                dismissedOffersCtaUseCaseProvider, setDismissedOffersCtaUseCaseProvider
            )
        }

        /**
         * Kept apart from get so that callers who already hold resolved instances, rather than
         * Providers, can use the same module call and null check.
         */
        fun provideOffersPresenter(
            module: PresenterModule,
            mapper: AccountsListMapper,
            getAccountsUseCase: AccountsRepository,
            reportAnalytics: ReportAnalytics,
            getDismissedOffersCtaUseCase: DismissedOffersSource,
            setDismissedOffersCtaUseCase: DismissedOffersWriter
        ): AccountsPresenter {
            val presenter = module.provideOffersPresenter(
                mapper, getAccountsUseCase, reportAnalytics,
                getDismissedOffersCtaUseCase, setDismissedOffersCtaUseCase
            )
            // Throws with this message if the module hands back null, so a null presenter never
            // reaches the caller.
            Preconditions.checkNotNull(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return presenter
        }
    }
}
