/*
 * Builds a BankAccountViewDataMapper on demand by resolving three providers and passing the
 * results to ManageBankAccountsModule. The providers are stored but not resolved when the factory
 * is constructed. Each get() call therefore asks every provider again, and the module may return a
 * new mapper on each call.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.open_banking.accounts.mapping.BankAccountDetailMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.BankAccountViewDataMapper
import com.zaltelor.mobile.open_banking.accounts.mapping.ProviderDescriptionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BankAccountViewDataMapperFactory(
  private val module: ManageBankAccountsModule,
  private val descriptionViewDataMapperProvider: Provider<ProviderDescriptionMapper>,
  private val colorParserProvider: Provider<ColorParser>,
  private val detailsViewDataMapperProvider: Provider<BankAccountDetailMapper>
) : Factory<BankAccountViewDataMapper> {
  /**
   * Resolves the providers in order: description mapper, color parser, then detail mapper.
   */
  override fun get(): BankAccountViewDataMapper = provideBankAccountViewDataMapper(module,
      descriptionViewDataMapperProvider.get(), colorParserProvider.get(),
      detailsViewDataMapperProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: ManageBankAccountsModule,
      descriptionViewDataMapperProvider: Provider<ProviderDescriptionMapper>,
      colorParserProvider: Provider<ColorParser>,
      detailsViewDataMapperProvider: Provider<BankAccountDetailMapper>
    ): BankAccountViewDataMapperFactory = BankAccountViewDataMapperFactory(module,
        descriptionViewDataMapperProvider, colorParserProvider, detailsViewDataMapperProvider)

    // Can be called without a factory instance; checkNotNull fails with the given message if the
    // module returns null, which keeps the declared non-null return type true.
    fun provideBankAccountViewDataMapper(
      module: ManageBankAccountsModule,
      descriptionMapper: ProviderDescriptionMapper,
      colorParser: ColorParser,
      detailsMapper: BankAccountDetailMapper
    ): BankAccountViewDataMapper = Preconditions.checkNotNull(module.provideBankAccountViewDataMapper(descriptionMapper,
        colorParser, detailsMapper), "Cannot return null from a non-@Nullable @Provides method")
  }
}
