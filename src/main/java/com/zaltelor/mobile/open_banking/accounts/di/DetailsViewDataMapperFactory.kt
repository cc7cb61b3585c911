/*
 * Produces a BankAccountDetailMapper by resolving a ResourceProvider and passing it to
 * ManageBankAccountsModule. The provider stays unresolved until get() runs.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.open_banking.accounts.mapping.BankAccountDetailMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DetailsViewDataMapperFactory(
  private val module: ManageBankAccountsModule,
  private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<BankAccountDetailMapper> {
  /**
   * Resolves resourceProviderProvider again on every call, and the module constructs a new mapper
   * each time.
   */
  override fun get(): BankAccountDetailMapper = provideDetailsViewDataMapper(module,
      resourceProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(module: ManageBankAccountsModule, resourceProviderProvider: Provider<ResourceProvider>):
        DetailsViewDataMapperFactory = DetailsViewDataMapperFactory(module,
        resourceProviderProvider)

    // Static entry point, so callers can build the mapper without a factory; a null result from
    // the module fails checkNotNull.
    fun provideDetailsViewDataMapper(module: ManageBankAccountsModule,
        resourceProvider: ResourceProvider): BankAccountDetailMapper =
        Preconditions.checkNotNull(module.provideDetailsViewDataMapper(resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
