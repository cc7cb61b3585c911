/*
 * Dagger factory for the loading view data of the redirect flow: get resolves a ResourceProvider
 * and hands it to RedirectModule.provideLoadingViewData, which builds a fresh instance on each
 * call.
 */
package com.zaltelor.mobile.openbanking.redirect.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LoadingViewDataProvider(
    private val module: RedirectModule,
    private val param0: Provider<ResourceProvider>,
) : Factory<RoundedImageLoadingProvider> {
    public override fun `get`(): RoundedImageLoadingProvider =
            provideInstance(module, param0.get())

    public companion object {
        public fun provideInstance(module: RedirectModule, param0: ResourceProvider): RoundedImageLoadingProvider {
            // Throws NullPointerException with this message if the module returns null, because
            // the binding is declared non-null.
            return Preconditions.checkNotNull(module.provideLoadingViewData(param0),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        public fun create(module: RedirectModule, param0: Provider<ResourceProvider>): LoadingViewDataProvider = LoadingViewDataProvider(module, param0)
    }
}
