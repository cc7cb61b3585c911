/*
 * Dagger Factory for the CoachingLinkProvider binding. get() asks
 * OptionsModule.provideGetClearYourDebtUseCase for a new CoachingLinkProviderImpl, which takes no
 * dependencies, and checkNotNull guards the result; create() wraps the constructor.
 */
package com.zaltelor.mobile.resolve.options.di2

import com.zaltelor.mobile.resolve.options.presentation.viewmodel.CoachingLinkProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

class GetClearYourDebtUseCaseFactory(private val module: OptionsModule) : Factory<CoachingLinkProvider> {

  override fun get(): CoachingLinkProvider {
    return provideGetClearYourDebtUseCase(module)
  }

  companion object {

    @JvmStatic
    fun create(module: OptionsModule): GetClearYourDebtUseCaseFactory = GetClearYourDebtUseCaseFactory(module)

    /**
     * No providers are needed because the module method has no parameters.
     */
    fun provideGetClearYourDebtUseCase(module: OptionsModule): CoachingLinkProvider =
            Preconditions.checkNotNull(
                    module.provideGetClearYourDebtUseCase(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
