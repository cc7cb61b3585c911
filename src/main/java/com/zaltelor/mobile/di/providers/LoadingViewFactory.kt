/*
 * Supplies a RoundedImageLoadingProvider to Dagger by reading a ResourceProvider from its provider
 * and handing it to DashboardModule.provideLoadingViewDataUseCase on every get(). Nothing is
 * cached between calls, so each request builds a new result through the module.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LoadingViewFactory(
  private val module: DashboardModule,
  private val provider: Provider<ResourceProvider>
) : Factory<RoundedImageLoadingProvider> {
  public override fun `get`(): RoundedImageLoadingProvider =
      Companion.provideLoadingView(module, provider.`get`())

  public companion object {
    // A null result from the module is turned into a NullPointerException carrying the message
    // below.
    public fun provideLoadingView(module: DashboardModule, resourceProvider: ResourceProvider):
        RoundedImageLoadingProvider =
        Preconditions.checkNotNull(module.provideLoadingViewDataUseCase(resourceProvider),
            "Cannot return null from a non-@Nullable @Provides method")

    // Only stores its arguments; the provider is resolved later, inside get().
    @JvmStatic
    public fun create(module: DashboardModule, provider: Provider<ResourceProvider>):
        LoadingViewFactory = LoadingViewFactory(module, provider)
  }
}
