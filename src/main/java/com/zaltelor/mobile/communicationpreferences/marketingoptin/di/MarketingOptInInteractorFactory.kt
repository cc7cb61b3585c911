/*
 * Builds the MarketingOptInUseCase for the dependency graph: get resolves the repository provider
 * and then the mapper provider, and hands both to the module's provideMarketingOptInUseCase. The
 * companion's proxy then checks that result for null.
 */
package com.zaltelor.mobile.communicationpreferences.marketingoptin.di

import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInUseCase
import com.zaltelor.mobile.marketingoptin.domain.mapper.DtoToDataMapper
import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MarketingOptInInteractorFactory(
    private val `module`: MarketingOptInModule,
    private val param0: Provider<MarketingOptInRepository>,
    private val param1: Provider<DtoToDataMapper>
) : Factory<MarketingOptInUseCase> {
  /**
   * Both providers are resolved afresh on each call, so whatever instances they yield go into the
   * new use case.
   */
  override fun get(): MarketingOptInUseCase =
      proxyProvideMarketingOptInUseCase(module, param0.get(), param1.get())

  companion object {
    @JvmStatic
    fun create(
        `module`: MarketingOptInModule,
        param0: Provider<MarketingOptInRepository>,
        param1: Provider<DtoToDataMapper>
    ): MarketingOptInInteractorFactory = MarketingOptInInteractorFactory(module,
        param0, param1)

    // Only the module's return value is tested, not the arguments, and a null result raises a
    // NullPointerException with the fixed message.
    fun proxyProvideMarketingOptInUseCase(
        `module`: MarketingOptInModule,
        param0: MarketingOptInRepository,
        param1: DtoToDataMapper
    ): MarketingOptInUseCase = Preconditions.checkNotNull(
        module.provideMarketingOptInUseCase(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
