/*
 * Declares how the manage-accounts screen's objects are built, from the mappers up to the view
 * model. A ResourceProvider feeds the description and detail mappers, which are combined with a
 * ColorParser into the per-account mapper. That mapper and a ProviderDetailsMapper form the
 * accounts mapper used by GetBankAccountsDataUseCaseImpl, which is bound as the ViewDataSource
 * that the view model reads. None of the methods carries a scope annotation, and each one
 * constructs a new object when called.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.openbanking.api.accounts.data.AccountsRepository
import com.zaltelor.mobile.open_banking.accounts.GetBankAccountsDataUseCaseImpl
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.accounts.mapping.AccountsViewModelMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.BankAccountDetailMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.BankAccountViewDataMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.ProviderDescriptionMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.ProviderDetailsMapper
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewModel
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import dagger.Module
import dagger.Provides

@Module
class ManageBankAccountsModule {

    @Provides
    fun provideDescriptionViewDataMapper(resourceProvider: ResourceProvider): ProviderDescriptionMapper {
        return ProviderDescriptionMapper(resourceProvider)
    }

    @Provides
    fun provideBankAccountViewDataMapper(
        descriptionViewDataMapper: ProviderDescriptionMapper,
        colorParser: ColorParser,
        detailsViewDataMapper: BankAccountDetailMapper
    ): BankAccountViewDataMapper {
        // Combines the two ResourceProvider-based mappers declared in this module with a
        // ColorParser supplied elsewhere in the graph.
        return BankAccountViewDataMapper(descriptionViewDataMapper, colorParser, detailsViewDataMapper)
    }

    @Provides
    fun provideDetailsViewDataMapper(resourceProvider: ResourceProvider): BankAccountDetailMapper {
        return BankAccountDetailMapper(resourceProvider)
    }

    @Provides
    fun provideManageBankAccountsViewModel(
        getBankAccountsDataUseCase: ViewDataSource,
        resourceProvider: ResourceProvider,
        schedulerProvider: SchedulerProvider,
        openBankingAnalytics: OpenBankingAnalytics,
        setObSourceDestinationUseCase: ObSourceDestinationUseCase
    ): ManageBankAccountsViewModel {
        // The constructor's argument order differs from this method's parameter order: the
        // source-destination use case goes second, before resourceProvider.
        return ManageBankAccountsViewModel(
            getBankAccountsDataUseCase,
            setObSourceDestinationUseCase,
            resourceProvider,
            schedulerProvider,
            openBankingAnalytics
        )
    }

    @Provides
    fun provideGetBankAccountsDataUseCase(
        openBankingAccountsRepository: AccountsRepository,
        openBankingAccountsViewDataMapper: AccountsViewModelMapper
    ): ViewDataSource {
        // Bound to the ViewDataSource interface, so consumers depend on the interface rather than
        // on this implementation.
        return GetBankAccountsDataUseCaseImpl(
            openBankingAccountsRepository,
            openBankingAccountsViewDataMapper
        )
    }

    @Provides
    fun provideOpenBankingAccountsViewDataMapper(
        bankAccountViewDataMapper: BankAccountViewDataMapper,
        availableProvidersDataMapper: ProviderDetailsMapper,
        resourceProvider: ResourceProvider
    ): AccountsViewModelMapper {
        // Combines the per-account mapper and the provider mapper with resources into the mapper
        // that GetBankAccountsDataUseCaseImpl uses to turn fetched accounts into view data.
        return AccountsViewModelMapper(
            bankAccountViewDataMapper,
            availableProvidersDataMapper,
            resourceProvider
        )
    }

    @Provides
    fun provideAvailableProvidersDataMapper(): ProviderDetailsMapper {
        // Takes no dependencies, so it can be built with no other bindings present.
        return ProviderDetailsMapper()
    }

}
