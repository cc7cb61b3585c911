/*
 * Builds the MarketingOptInApi for the dependency graph: each get asks the Retrofit provider for
 * an instance and passes it to the module's provideMarketingOptInApi. The companion's proxy throws
 * a NullPointerException with the fixed message if the module returns null.
 */
package com.zaltelor.mobile.communicationpreferences.marketingoptin.di

import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class MarketingOptInApiFactory(
    private val `module`: MarketingOptInModule,
    private val param0: Provider<Retrofit>
) : Factory<MarketingOptInApi> {
  /**
   * Nothing is cached, so every get repeats both steps.
   */
  override fun get(): MarketingOptInApi = proxyProvideMarketingOptInApi(module, param0.get())

  companion object {
    @JvmStatic
    fun create(`module`: MarketingOptInModule, param0: Provider<Retrofit>):
        MarketingOptInApiFactory = MarketingOptInApiFactory(module, param0)

    fun proxyProvideMarketingOptInApi(`module`: MarketingOptInModule, param0: Retrofit):
        MarketingOptInApi = Preconditions.checkNotNull(
        module.provideMarketingOptInApi(param0),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
