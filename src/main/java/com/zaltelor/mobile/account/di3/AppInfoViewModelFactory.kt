/*
 * Produces AboutSectionViewModel on demand. Each get() pulls a ResourceProvider and a
 * BuildInfoProvider from their Providers and runs them through
 * AccountModule.provideAppInfoViewModel, which rejects a null result.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.AboutSectionViewModel
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** Dagger factory for [AccountModule.provideAppInfoViewModel]. */
class AppInfoViewModelFactory(
    private val module: AccountModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val buildInfoProvider: Provider<BuildInfoProvider>,
) : Factory<AboutSectionViewModel> {
    /**
     * Both Providers are queried on every call, so each view model gets whatever instances those
     * bindings yield at that moment.
     */
    override fun get(): AboutSectionViewModel = provideAppInfoViewModel(module, resourceProvider.get(), buildInfoProvider.get())

    public companion object {
        // Only stores the module and the Providers; nothing resolves until get() runs.
        @JvmStatic
        public fun create(
            module: AccountModule,
            resourceProvider: Provider<ResourceProvider>,
            buildInfoProvider: Provider<BuildInfoProvider>,
        ): AppInfoViewModelFactory = AppInfoViewModelFactory(module, resourceProvider, buildInfoProvider)

        // If the module returns null, checkNotNull throws a NullPointerException with the message
        // below instead of returning it.
        public fun provideAppInfoViewModel(
            module: AccountModule,
            resourceProvider: ResourceProvider,
            buildInfoProvider: BuildInfoProvider,
        ): AboutSectionViewModel = Preconditions.checkNotNull(
            module.provideAppInfoViewModel(resourceProvider, buildInfoProvider),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
