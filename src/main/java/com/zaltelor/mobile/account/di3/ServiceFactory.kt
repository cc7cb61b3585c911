/*
 * Supplies a ChangePasswordViewModel from AccountModule.provideChangePasswordViewModel, built from
 * a ResourceProvider, a ChangePasswordUseCase and a ConfigurationProvider. Each dependency is held
 * as a Provider and resolved only when get() runs. The values are then passed to provideService,
 * which makes the module call and refuses a null result. create and the constructor take the same
 * arguments in the same order.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.ChangePasswordViewModel
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ChangePasswordUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServiceFactory(
  private val module: AccountModule,
  private val coreProvider: Provider<ResourceProvider>,
  private val profileDomain: Provider<ChangePasswordUseCase>,
  private val configProvider: Provider<ConfigurationProvider>,
) : Factory<ChangePasswordViewModel> {
  /**
   * If any Provider throws, the module is not called, and the Providers after it in the argument
   * list are not resolved either.
   */
  override fun get(): ChangePasswordViewModel {
    return provideService(module, coreProvider.get(), profileDomain.get(), configProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      coreProvider: Provider<ResourceProvider>,
      profileDomain: Provider<ChangePasswordUseCase>,
      configProvider: Provider<ConfigurationProvider>,
    ): ServiceFactory =
      ServiceFactory(module, coreProvider, profileDomain, configProvider)

    fun provideService(
      module: AccountModule,
      coreProvider: ResourceProvider,
      profileDomain: ChangePasswordUseCase,
      configProvider: ConfigurationProvider,
    ): ChangePasswordViewModel =
      Preconditions.checkNotNull(
        module.provideChangePasswordViewModel(coreProvider, profileDomain, configProvider),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
