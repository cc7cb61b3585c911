/*
 * Produces a ProviderDescriptionMapper by passing a resolved ResourceProvider to
 * ManageBankAccountsModule. get() resolves the provider on every call rather than caching its
 * value.
 */
package com.zaltelor.mobile.open_banking.accounts.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.open_banking.accounts.mapping.ProviderDescriptionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DescriptionViewDataMapperFactory(
  private val module: ManageBankAccountsModule,
  private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<ProviderDescriptionMapper> {
  /**
   * Each call may yield a new mapper, since the module builds one per invocation.
   */
  override fun get(): ProviderDescriptionMapper =
      provideDescriptionViewDataMapper(module, resourceProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(module: ManageBankAccountsModule, resourceProviderProvider: Provider<ResourceProvider>):
        DescriptionViewDataMapperFactory = DescriptionViewDataMapperFactory(module,
            resourceProviderProvider)

    // checkNotNull rejects a null result from the module with the given message instead of passing
    // null on.
    fun provideDescriptionViewDataMapper(module: ManageBankAccountsModule,
        resourceProvider: ResourceProvider): ProviderDescriptionMapper =
        Preconditions.checkNotNull(module.provideDescriptionViewDataMapper(resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
