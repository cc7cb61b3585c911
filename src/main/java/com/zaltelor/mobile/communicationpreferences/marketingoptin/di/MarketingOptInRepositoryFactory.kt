/*
 * Builds the MarketingOptInRepository for the dependency graph: get resolves the API provider,
 * then the SchedulerProvider provider, and passes both to the module's
 * provideMarketingOptInRepository. That method wraps them in a cached repository. No instance is
 * kept here, so every get asks the module for a new one.
 */
package com.zaltelor.mobile.communicationpreferences.marketingoptin.di

import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInApi
import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MarketingOptInRepositoryFactory(
    private val `module`: MarketingOptInModule,
    private val param0: Provider<MarketingOptInApi>,
    private val param1: Provider<SchedulerProvider>
) : Factory<MarketingOptInRepository> {
  override fun get(): MarketingOptInRepository = proxyProvideMarketingOptInRepository(module,
      param0.get(), param1.get())

  companion object {
    @JvmStatic
    fun create(
        `module`: MarketingOptInModule,
        param0: Provider<MarketingOptInApi>,
        param1: Provider<SchedulerProvider>
    ): MarketingOptInRepositoryFactory = MarketingOptInRepositoryFactory(module, param0,
        param1)

    // Only the module's result is null-checked, and a null raises a NullPointerException with the
    // fixed message.
    fun proxyProvideMarketingOptInRepository(
        `module`: MarketingOptInModule,
        param0: MarketingOptInApi,
        param1: SchedulerProvider
    ): MarketingOptInRepository = Preconditions.checkNotNull(
        module.provideMarketingOptInRepository(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
