/*
 * Supplies a CommunicationSectionViewModel from AccountModule.provideResourceViewModel, whose only
 * input is a ResourceProvider. get() resolves the Provider and delegates to provideCoreProvider,
 * which wraps the module call in a null check.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.CommunicationSectionViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreProviderFactory(
  private val module: AccountModule,
  private val coreProvider: Provider<ResourceProvider>,
) : Factory<CommunicationSectionViewModel> {
  /**
   * Resolves coreProvider and calls the module on every invocation, so any reuse of instances
   * depends on the Provider and the module.
   */
  override fun get(): CommunicationSectionViewModel {
    return provideCoreProvider(module, coreProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      coreProvider: Provider<ResourceProvider>,
    ): CoreProviderFactory = CoreProviderFactory(module, coreProvider)

    fun provideCoreProvider(
      module: AccountModule,
      coreProvider: ResourceProvider,
    ): CommunicationSectionViewModel =
      Preconditions.checkNotNull(module.provideResourceViewModel(coreProvider),
      "Cannot return null from a non-@Nullable @Provides method")
  }
}
