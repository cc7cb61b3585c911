/*
 * Tells Dagger how to build the open banking account mappers and the accounts repository. The
 * objects form a chain: StatusMapper feeds SupportedAccountMapper, which joins the unsupported
 * account and supported provider mappers in OpenBankingAccountsMapper, which
 * AccountsRepositoryImpl then uses. OpenBankingApi and SchedulerProvider are not provided here, so
 * the component must get them from another module. No method has a scope annotation, so each
 * injection builds new objects.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.accounts.mapper.OpenBankingAccountsMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.StatusMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.SupportedAccountMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.SupportedProviderMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.UnsupportedAccountMapper
import com.zaltelor.mobile.openbanking.api.accounts.data.AccountsRepository
import com.zaltelor.mobile.openbanking.api.accounts.data.AccountsRepositoryImpl
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.Module
import dagger.Provides

@Module
class OpenBankingAccountsModule {

    @Provides
    fun provideOpenBankingAccountsMapper(
        supportedAccountsMapper: SupportedAccountMapper,
        unsupportedAccountsMapper: UnsupportedAccountMapper,
        supportedProviderMapper: SupportedProviderMapper
    ): OpenBankingAccountsMapper {
        // Named arguments keep the three mappers of the same shape from being swapped by position.
        return OpenBankingAccountsMapper(
            supportedAccountsMapper = supportedAccountsMapper,
            unsupportedAccountsMapper = unsupportedAccountsMapper,
            supportedProviderMapper = supportedProviderMapper
        )
    }

    @Provides
    fun provideAccountsRepository(
        openBankingApi: OpenBankingApi,
        schedulerProvider: SchedulerProvider,
        openBankingAccountsDataMapper: OpenBankingAccountsMapper
    ): AccountsRepository {
        // The mapper passed here is the one built by provideOpenBankingAccountsMapper, so each new
        // repository also gets a new mapper chain.
        return AccountsRepositoryImpl(
            openBankingApi,
            schedulerProvider,
            openBankingAccountsDataMapper
        )
    }

    @Provides
    fun provideSupportedAccountMapper(
        statusMapper: StatusMapper
    ): SupportedAccountMapper {
        // The StatusMapper comes from provideStatusMapper below.
        return SupportedAccountMapper(statusMapper)
    }


    @Provides
    fun provideStatusMapper(
    ): StatusMapper {
        return StatusMapper()
    }

    @Provides
    fun provideSupportedProviderMapper(): SupportedProviderMapper {
        return SupportedProviderMapper()
    }

    @Provides
    fun provideUnsupportedAccountsMapper(): UnsupportedAccountMapper {
        return UnsupportedAccountMapper()
    }
}
