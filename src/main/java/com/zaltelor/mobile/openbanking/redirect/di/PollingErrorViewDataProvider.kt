/*
 * Dagger factory for the redirect result view data: get resolves a ResourceProvider and passes it
 * to RedirectModule.providePollingErrorViewData, the method bound under the result name, which
 * builds a fresh instance on each call.
 */
package com.zaltelor.mobile.openbanking.redirect.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class PollingErrorViewDataProvider(
    private val module: RedirectModule,
    private val param0: Provider<ResourceProvider>,
) : Factory<RoundedImageLoadingProvider> {
    public override fun `get`(): RoundedImageLoadingProvider =
            provideInstance(module, param0.get())

    public companion object {
        public fun provideInstance(module: RedirectModule, param0: ResourceProvider): RoundedImageLoadingProvider {
            // A null from the module raises NullPointerException with this message instead of
            // reaching the view model.
            return Preconditions.checkNotNull(module.providePollingErrorViewData(param0),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        public fun create(module: RedirectModule, param0: Provider<ResourceProvider>): PollingErrorViewDataProvider = PollingErrorViewDataProvider(module, param0)
    }
}
